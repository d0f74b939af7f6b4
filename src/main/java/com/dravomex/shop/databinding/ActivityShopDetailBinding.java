/*
 * Gives typed access to twelve views of the activity_shop_detail layout, among them a StatusBar, a
 * SmartRefreshLayout and a RecyclerView. Every inflate overload reaches DataBindingUtil.inflate
 * with this layout id and casts the result. Overloads lacking a component argument fetch
 * DataBindingUtil's default component first. The bind overloads look up or create the binding for
 * an already inflated tree. All fields are final and set once in the constructor.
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
import com.tong.lib.view.StatusBar;

public abstract class ActivityShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final ImageView imgShoppingCart;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final StatusBar sb;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * tvLine is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductTotalNum;

  @NonNull
  public final TextView tvShopName;

  /**
   * Only a subclass calls this, after resolving every view. _localFieldCount goes to
   * ViewDataBinding to size observable-field tracking, and the subclass shown passes 0.
   */
  protected ActivityShopDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgBg, ImageView imgShop,
      ImageView imgShoppingCart, LinearLayout llSearch, RecyclerView rlv, StatusBar sb,
      SmartRefreshLayout srl, View tvLine, TextView tvProductNum, TextView tvProductTotalNum,
      TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgShop = imgShop;
    this.imgShoppingCart = imgShoppingCart;
    this.llSearch = llSearch;
    this.rlv = rlv;
    this.sb = sb;
    this.srl = srl;
    this.tvLine = tvLine;
    this.tvProductNum = tvProductNum;
    this.tvProductTotalNum = tvProductTotalNum;
    this.tvShopName = tvShopName;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated tree to root. Otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast works only if DataBindingUtil returns this type for activity_shop_detail.
    return (ActivityShopDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment: the tree has no parent layout params and must be added to a
    // container by the caller.
    return (ActivityShopDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_detail, null, false, component);
  }

  public static ActivityShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind is checked against activity_shop_detail, so the view must be the root of that layout.
   */
  public static ActivityShopDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityShopDetailBinding)bind(component, view, R.layout.activity_shop_detail);
  }
}
