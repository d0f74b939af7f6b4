/*
 * Wraps the fragment_coupon layout's list and refresh container in final typed fields. Static
 * factories inflate the layout or attach to an existing tree. Each overload ends in
 * DataBindingUtil with R.layout.fragment_coupon and uses the default component when none is
 * supplied. The concrete subclass sets both fields once, in its constructor.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the fragment_coupon views that have ids.
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Takes rlv before srl. Subclasses must pass the views in this order whatever their slot
   * numbers.
   */
  protected FragmentCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. This form then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // tree is not added to it.
    return (FragmentCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns an unparented tree, so the caller must attach the root view, for example by
    // returning it from a fragment's view creation.
    return (FragmentCouponBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, null, false, component);
  }

  public static FragmentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_coupon layout.
    return (FragmentCouponBinding)bind(component, view, R.layout.fragment_coupon);
  }
}
