/*
 * Gives typed access to the views of the activity_self_goods_type layout, and creates or looks up
 * the binding that holds them. Every inflate overload ends in DataBindingUtil.inflate with the
 * same layout id and casts the result to this type. Overloads that take no component argument
 * first fetch DataBindingUtil's default component and pass it on. The bind overloads attach to a
 * view tree that is already inflated instead of building a new one. The nine view fields are set
 * once in the constructor and never change.
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivitySelfGoodsTypeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgPriceSelect;

  @NonNull
  public final ImageView imgShopCart;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvShoppingCartNum;

  /**
   * Only a subclass can call this, handing over views it has already found in the tree.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * shown passes 0.
   */
  protected ActivitySelfGoodsTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView imgBack, ImageView imgClear,
      ImageView imgPriceSelect, ImageView imgShopCart, LinearLayout llType, RecyclerView rlv,
      SmartRefreshLayout srl, TextView tvShoppingCartNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.imgPriceSelect = imgPriceSelect;
    this.imgShopCart = imgShopCart;
    this.llType = llType;
    this.rlv = rlv;
    this.srl = srl;
    this.tvShoppingCartNum = tvShoppingCartNum;
  }

  /**
   * With a non-null root and attachToRoot true, the new tree is added to root. With attachToRoot
   * false, root only supplies layout params.
   */
  @NonNull
  public static ActivitySelfGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast succeeds only when DataBindingUtil returns a binding of this type for this fixed
    // layout id.
    return (ActivitySelfGoodsTypeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_self_goods_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelfGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and no attachment, so the tree gets no parent layout params and the caller
    // must add getRoot() to a container itself.
    return (ActivitySelfGoodsTypeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_self_goods_type, null, false, component);
  }

  /**
   * The view must be the root of an activity_self_goods_type tree, because the lookup is checked
   * against that layout id.
   */
  public static ActivitySelfGoodsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelfGoodsTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivitySelfGoodsTypeBinding)bind(component, view, R.layout.activity_self_goods_type);
  }
}
