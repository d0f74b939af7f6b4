/*
 * Exposes the eleven id-bearing views of the product-detail layout as final fields: two
 * ImageViews, two LinearLayouts, the RecyclerView, the SmartRefreshLayout and five TextViews.
 * Static factories create or attach the binding. inflate routes through DataBindingUtil with
 * R.layout.activity_product_detail, and bind routes through ViewDataBinding.bind with that id.
 * Both cast to this type, and a subclass fills the fields once through the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * References every view with an id in R.layout.activity_product_detail.
 * The fields are final, assigned once, and never null.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * A separate ImageView from imgBack; the two are distinct views.
   */
  @NonNull
  public final ImageView imgTopBack;

  /**
   * llTop and llTopTab below are distinct LinearLayout references.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopTab;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAddShoppingCart;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvShop;

  /**
   * Its own TextView, separate from tvCart, so text set on one does not affect the other.
   */
  @NonNull
  public final TextView tvShoppingCartNum;

  @NonNull
  public final TextView tvToBuy;

  /**
   * Takes the eleven views in alphabetical field order. A subclass must cast each array slot to
   * the matching position, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityProductDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgTopBack, LinearLayout llTop,
      LinearLayout llTopTab, RecyclerView rlv, SmartRefreshLayout srl, TextView tvAddShoppingCart,
      TextView tvCart, TextView tvShop, TextView tvShoppingCartNum, TextView tvToBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgTopBack = imgTopBack;
    this.llTop = llTop;
    this.llTopTab = llTopTab;
    this.rlv = rlv;
    this.srl = srl;
    this.tvAddShoppingCart = tvAddShoppingCart;
    this.tvCart = tvCart;
    this.tvShop = tvShop;
    this.tvShoppingCartNum = tvShoppingCartNum;
    this.tvToBuy = tvToBuy;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_product_detail.
   */
  public static ActivityProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects which binding class is built, and the cast narrows the ViewDataBinding
   * result.
   */
  public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
