/*
 * Abstract binding for the points detail layout, holding the back button, list, refresh container
 * and points total text. The static inflate and bind methods go through DataBindingUtil with
 * R.layout.activity_integral_detail and cast the result to this type. A concrete subclass supplies
 * the views through the protected constructor, which is the only place the four final fields are
 * set. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the activity_integral_detail views that have ids.
 */
public abstract class ActivityIntegralDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvIntegralNum;

  /**
   * The view parameters are in alphabetical field order, imgBack, rlv, srl, tvIntegralNum, and any
   * subclass must pass them the same way.
   */
  protected ActivityIntegralDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rlv, SmartRefreshLayout srl, TextView tvIntegralNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlv = rlv;
    this.srl = srl;
    this.tvIntegralNum = tvIntegralNum;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one set with DataBindingUtil.setDefaultComponent applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout params and the new view isn't added to
    // it.
    return (ActivityIntegralDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes on to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view has no parent layout params until it is added
    // somewhere.
    return (ActivityIntegralDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral_detail, null, false, component);
  }

  public static ActivityIntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIntegralDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from activity_integral_detail, since the layout id picks the binding
    // class that is returned.
    return (ActivityIntegralDetailBinding)bind(component, view, R.layout.activity_integral_detail);
  }
}
