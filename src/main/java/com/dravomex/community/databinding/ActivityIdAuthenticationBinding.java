/*
 * Gives typed access to the five views with ids in activity_id_authentication. The static inflate
 * and bind overloads go through DataBindingUtil, with either the default component or the one
 * given. ActivityIdAuthenticationBindingImpl looks up the views and passes them to the protected
 * constructor, which stores them in final fields. Overloads without a component fetch the default
 * and delegate to the fuller form, so all paths meet at the three cast calls.
 */
package com.dravomex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for activity_id_authentication: back button, refresh layout and the three
 * certification rows.
 */
public abstract class ActivityIdAuthenticationBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never changes.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linIdrzCwdr;

  @NonNull
  public final LinearLayout linIdrzOfficial;

  @NonNull
  public final LinearLayout linIdrzSy;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Parameters are in alphabetical field order. The subclass must cast bindings slots in this same
   * order.
   */
  protected ActivityIdAuthenticationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout linIdrzCwdr, LinearLayout linIdrzOfficial, LinearLayout linIdrzSy,
      SmartRefreshLayout srl) {
    // The base class gets the root and the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.linIdrzCwdr = linIdrzCwdr;
    this.linIdrzOfficial = linIdrzOfficial;
    this.linIdrzSy = linIdrzSy;
    this.srl = srl;
  }

  @NonNull
  public static ActivityIdAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because the layout id is fixed to activity_id_authentication.
   */
  @NonNull
  public static ActivityIdAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIdAuthenticationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_id_authentication, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityIdAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component, so the view is inflated with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ActivityIdAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIdAuthenticationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_id_authentication, null, false, bindingComponent);
  }

  /**
   * Uses the default component; the view must come from this layout, as with the overload below.
   */
  public static ActivityIdAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_id_authentication, or the cast fails.
   */
  public static ActivityIdAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIdAuthenticationBinding)bind(bindingComponent, view, R.layout.activity_id_authentication);
  }
}
