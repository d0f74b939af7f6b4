/*
 * Exposes the views of the activity_order_detail layout as typed, final fields, and offers static
 * factories that either inflate that layout or bind to a view already built from it. Each factory
 * passes this layout id to DataBindingUtil or to the inherited bind helper and casts the result to
 * this type, so the concrete object is the class registered for the layout. The constructor takes
 * one argument per view in a fixed order and only stores it. Callers read the views through the
 * fields once a factory returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding instance keeps the
   * same view references for its whole life.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clExpress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgExpressCart;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgState;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llOderPayType;

  @NonNull
  public final LinearLayout llOrderPayMoneyTime;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvApplyAfterSales;

  @NonNull
  public final TextView tvCancleOrder;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConnectService;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelOrder;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountNum;

  @NonNull
  public final TextView tvExpressDate;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressState;

  @NonNull
  public final TextView tvFinalPriceTotal;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvNameAndPhone;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOriginPriceTotal;

  @NonNull
  public final TextView tvPayMoneyTime;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPlaceAnOrderTime;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTips;

  /**
   * The views must arrive in exactly this parameter order, because each one is stored in the field
   * of the same name. Many parameters share the TextView type, so swapping two of them still
   * compiles but wires the wrong views. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityOrderDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddress, ConstraintLayout clExpress, ImageView imgBack,
      ImageView imgExpressCart, ImageView imgLocation, ImageView imgState, View line,
      LinearLayout llOderPayType, LinearLayout llOrderPayMoneyTime, RecyclerView rlv, TextView tv0,
      TextView tv1, TextView tv11, TextView tv2, TextView tvAddressDetail,
      TextView tvApplyAfterSales, TextView tvCancleOrder, TextView tvConfirm,
      TextView tvConnectService, TextView tvCopy, TextView tvDelOrder, TextView tvDiscount,
      TextView tvDiscountNum, TextView tvExpressDate, TextView tvExpressFee,
      TextView tvExpressState, TextView tvFinalPriceTotal, TextView tvIntegral,
      TextView tvIntegralNum, TextView tvNameAndPhone, TextView tvOrderNum,
      TextView tvOriginPriceTotal, TextView tvPayMoneyTime, TextView tvPayNow, TextView tvPayType,
      TextView tvPlaceAnOrderTime, TextView tvPriceTotal, TextView tvShopName, TextView tvState,
      TextView tvStateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clExpress = clExpress;
    this.imgBack = imgBack;
    this.imgExpressCart = imgExpressCart;
    this.imgLocation = imgLocation;
    this.imgState = imgState;
    this.line = line;
    this.llOderPayType = llOderPayType;
    this.llOrderPayMoneyTime = llOrderPayMoneyTime;
    this.rlv = rlv;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tvAddressDetail = tvAddressDetail;
    this.tvApplyAfterSales = tvApplyAfterSales;
    this.tvCancleOrder = tvCancleOrder;
    this.tvConfirm = tvConfirm;
    this.tvConnectService = tvConnectService;
    this.tvCopy = tvCopy;
    this.tvDelOrder = tvDelOrder;
    this.tvDiscount = tvDiscount;
    this.tvDiscountNum = tvDiscountNum;
    this.tvExpressDate = tvExpressDate;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressState = tvExpressState;
    this.tvFinalPriceTotal = tvFinalPriceTotal;
    this.tvIntegral = tvIntegral;
    this.tvIntegralNum = tvIntegralNum;
    this.tvNameAndPhone = tvNameAndPhone;
    this.tvOrderNum = tvOrderNum;
    this.tvOriginPriceTotal = tvOriginPriceTotal;
    this.tvPayMoneyTime = tvPayMoneyTime;
    this.tvPayNow = tvPayNow;
    this.tvPayType = tvPayType;
    this.tvPlaceAnOrderTime = tvPlaceAnOrderTime;
    this.tvPriceTotal = tvPriceTotal;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
    this.tvStateTips = tvStateTips;
  }

  /**
   * Fills in DataBindingUtil's default component. root and attachToRoot keep their LayoutInflater
   * meaning: when attachToRoot is true the inflated tree is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because DataBindingUtil.inflate returns a generic binding type. It holds
   * because the object created for this layout id extends this class.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Variant with no parent view; it delegates to the two-argument overload using the default
   * component.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached. The caller
   * must attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the inherited ViewDataBinding.bind with this layout id. The view passed in must
   * be the root of that layout for the cast to hold.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
