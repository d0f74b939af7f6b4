/*
 * Abstract binding for the exchange success layout, with ten final view fields. Every static
 * factory routes to DataBindingUtil with R.layout.activity_exchange_success, which yields
 * ActivityExchangeSuccessBindingImpl. That subclass finds the views and passes them to the
 * protected constructor, the only place the fields are set. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravomex.mine.databinding;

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

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the activity_exchange_success views that have ids.
 */
public abstract class ActivityExchangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clExpress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvExpressDate;

  @NonNull
  public final TextView tvExpressState;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final TextView tvProductName;

  /**
   * The view parameters are in alphabetical field order. The Impl therefore passes bindings slots
   * 3, 1, 8, 2, 7, 5, 4, 10, 6, 9 rather than 1 to 10.
   */
  protected ActivityExchangeSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clExpress, ImageView imgBack, ImageView imgProduct, SmartRefreshLayout srl, TextView tvAddressDetail, TextView tvExpressDate, TextView tvExpressState, TextView tvIntegralNum, TextView tvNameAndPhone, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExpress = clExpress;
    this.imgBack = imgBack;
    this.imgProduct = imgProduct;
    this.srl = srl;
    this.tvAddressDetail = tvAddressDetail;
    this.tvExpressDate = tvExpressDate;
    this.tvExpressState = tvExpressState;
    this.tvIntegralNum = tvIntegralNum;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one set with DataBindingUtil.setDefaultComponent applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout params and the new view isn't added to
    // it.
    return (ActivityExchangeSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes on to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view has no parent layout params until it is added
    // somewhere.
    return (ActivityExchangeSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_success, null, false, component);
  }

  public static ActivityExchangeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExchangeSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from activity_exchange_success, since the layout id picks the binding
    // class that is returned.
    return (ActivityExchangeSuccessBinding)bind(component, view, R.layout.activity_exchange_success);
  }
}
