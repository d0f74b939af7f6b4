/*
 * Gives typed access to the views of the activity_confirm_exchange layout through androidx data
 * binding. Each public final field holds one view and is set once by the constructor, which a
 * subclass calls after it has located the views. Callers get an instance from the static inflate
 * overloads or from bind on an existing view, and each of these ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout id. The layout declares no binding variables, so the
 * object only exposes views.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityConfirmExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgRight;

  /**
   * srl is a SmartRefreshLayout, the only view type here that does not come from the platform or
   * androidx.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressEmpty;

  @NonNull
  public final TextView tvBottomIntegralNum;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The parameters follow the field order, not the order in which the views appear in
   * the layout.
   */
  protected ActivityConfirmExchangeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ImageView imgBack, ImageView imgLocation, ImageView imgProduct,
      ImageView imgRight, SmartRefreshLayout srl, TextView tvAddressDetail, TextView tvAddressEmpty,
      TextView tvBottomIntegralNum, TextView tvExchange, TextView tvIntegralNum,
      TextView tvNameAndPhone, TextView tvProductName, TextView tvProductNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.imgBack = imgBack;
    this.imgLocation = imgLocation;
    this.imgProduct = imgProduct;
    this.imgRight = imgRight;
    this.srl = srl;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressEmpty = tvAddressEmpty;
    this.tvBottomIntegralNum = tvBottomIntegralNum;
    this.tvExchange = tvExchange;
    this.tvIntegralNum = tvIntegralNum;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Overloads without a component pass DataBindingUtil.getDefaultComponent(), so all four inflate
   * variants share the two implementations that take a component.
   */
  @NonNull
  public static ActivityConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityConfirmExchangeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_exchange, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ActivityConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityConfirmExchangeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_exchange, null, false, bindingComponent);
  }

  public static ActivityConfirmExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an inflated activity_confirm_exchange layout.
   */
  public static ActivityConfirmExchangeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityConfirmExchangeBinding)bind(bindingComponent, view, R.layout.activity_confirm_exchange);
  }
}
