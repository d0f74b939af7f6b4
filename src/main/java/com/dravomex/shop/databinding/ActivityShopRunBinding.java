/*
 * Gives typed access to the activity_shop_run layout's single FrameLayout, and creates or finds
 * its binding. Each inflate overload calls DataBindingUtil.inflate with this layout id and casts
 * the result. Overloads without a component argument use DataBindingUtil's default component. bind
 * wraps an already inflated tree instead of building a new one.
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

public abstract class ActivityShopRunBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * A subclass passes the FrameLayout it found. _localFieldCount is the number of observable
   * fields ViewDataBinding tracks, which is 0 in the subclass shown.
   */
  protected ActivityShopRunBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityShopRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil returns this type for activity_shop_run.
    return (ActivityShopRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container.
    return (ActivityShopRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_run, null, false, component);
  }

  public static ActivityShopRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind uses the fixed activity_shop_run id, so the view should be that layout's root.
   */
  public static ActivityShopRunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityShopRunBinding)bind(component, view, R.layout.activity_shop_run);
  }
}
