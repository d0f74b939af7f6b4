/*
 * Keeps final references to the nine id-bearing views of the pay-result layout: the imgResult
 * ImageView, the llSuccess LinearLayout and seven TextViews. Static inflate and bind overloads
 * produce the binding. Each one routes through DataBindingUtil.inflate or ViewDataBinding.bind
 * with R.layout.activity_pay_result and casts the result, so ActivityPayResultBindingImpl fills
 * the fields via the protected constructor. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

/**
 * References every view with an id in R.layout.activity_pay_result.
 * The fields are final, assigned once, and never null.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
  /**
   * Slot 2 in the Impl, coming after tvRight at slot 1.
   */
  @NonNull
  public final ImageView imgResult;

  /**
   * A LinearLayout, not a TextView; the Impl takes it from slot 6.
   */
  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvBackShop;

  @NonNull
  public final TextView tvCheckOrder;

  @NonNull
  public final TextView tvContinuePay;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayStyle;

  @NonNull
  public final TextView tvResult;

  /**
   * Filled from slot 1, the lowest slot, although it is the last constructor argument.
   */
  @NonNull
  public final TextView tvRight;

  /**
   * The nine views arrive in alphabetical field order, which differs from slot order, so each
   * subclass cast must line up with these positions. _localFieldCount is handed to
   * ViewDataBinding.
   */
  protected ActivityPayResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgResult, LinearLayout llSuccess, TextView tvBackShop,
      TextView tvCheckOrder, TextView tvContinuePay, TextView tvPayMoney, TextView tvPayStyle,
      TextView tvResult, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgResult = imgResult;
    this.llSuccess = llSuccess;
    this.tvBackShop = tvBackShop;
    this.tvCheckOrder = tvCheckOrder;
    this.tvContinuePay = tvContinuePay;
    this.tvPayMoney = tvPayMoney;
    this.tvPayStyle = tvPayStyle;
    this.tvResult = tvResult;
    this.tvRight = tvRight;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the tree is not added.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPayResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the new root stays detached.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPayResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_result, null, false, component);
  }

  /**
   * Binds a tree already inflated from activity_pay_result rather than inflating a new one.
   */
  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id chooses the binding class to build, and the cast narrows the result.
   */
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}
