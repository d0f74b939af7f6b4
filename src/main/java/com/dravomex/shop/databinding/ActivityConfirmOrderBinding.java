/*
 * Holds typed references to the fifteen id-bearing views of the confirm-order layout, and gives
 * static entry points that either inflate that layout or wrap a view tree already built from it.
 * Every inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_confirm_order and casts the result to this type. The object that comes back is
 * an ActivityConfirmOrderBindingImpl, which fills the fields once through the protected
 * constructor. Overloads that take no DataBindingComponent pass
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
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * References every view with an id in R.layout.activity_confirm_order.
 * The fields are final, assigned once, and never null.
 */
public abstract class ActivityConfirmOrderBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 4, which the Impl maps to R.id.cl_address; its declared type is
   * LinearLayout, so casting it to another layout class fails.
   */
  @NonNull
  public final LinearLayout clAddress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIntegralSelect;

  @NonNull
  public final ImageView imgIntegralTips;

  /**
   * Comes from slot 7 (R.id.rlv), while srl below comes from slot 2, so field order here does not
   * follow slot order.
   */
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressEmpty;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvFinalPriceTotal;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final TextView tvOriginPriceTotal;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPriceTotal;

  /**
   * Only subclasses call this. The view parameters run in alphabetical field order, not slot
   * order, so a subclass must cast each bindings entry to the matching position. _localFieldCount
   * goes to ViewDataBinding, and the Impl passes 0, so no observable fields are tracked.
   */
  protected ActivityConfirmOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clAddress, ImageView imgBack, ImageView imgIntegralSelect,
      ImageView imgIntegralTips, RecyclerView rlv, SmartRefreshLayout srl, TextView tvAddressDetail,
      TextView tvAddressEmpty, TextView tvCouponNum, TextView tvFinalPriceTotal,
      TextView tvIntegral, TextView tvNameAndPhone, TextView tvOriginPriceTotal, TextView tvPayNow,
      TextView tvPriceTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.imgBack = imgBack;
    this.imgIntegralSelect = imgIntegralSelect;
    this.imgIntegralTips = imgIntegralTips;
    this.rlv = rlv;
    this.srl = srl;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressEmpty = tvAddressEmpty;
    this.tvCouponNum = tvCouponNum;
    this.tvFinalPriceTotal = tvFinalPriceTotal;
    this.tvIntegral = tvIntegral;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvOriginPriceTotal = tvOriginPriceTotal;
    this.tvPayNow = tvPayNow;
    this.tvPriceTotal = tvPriceTotal;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * params, and a null root gives none.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil chooses the binding class from the layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and carries no layout params from a
   * container.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, null, false, component);
  }

  /**
   * Wraps an existing view tree whose root was inflated from activity_confirm_order instead of
   * inflating a new one.
   */
  public static ActivityConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes the layout id so the matching binding class is built for this view; the cast narrows
    // the general result.
    return (ActivityConfirmOrderBinding)bind(component, view, R.layout.activity_confirm_order);
  }
}
