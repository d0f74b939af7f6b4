/*
 * Holds typed references to the four id-bearing views of fragment_shop_recommand: a refreshable
 * RecyclerView plus an ImageView and a TextView. Static factories inflate or bind that layout
 * through DataBindingUtil and cast the result, using the default component when none is given. The
 * inflate overload without a parent returns a root that is not attached to anything.
 */
package com.dravomex.shop.databinding;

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

import com.dravomex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * References every view with an id in R.layout.fragment_shop_recommand.
 * The fields are final, assigned once, and never null.
 */
public abstract class FragmentShopRecommandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShoppingCart;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvProductNum;

  /**
   * Parameters are in alphabetical order of field name: imgShoppingCart, rlv, srl, tvProductNum.
   * FragmentShopRecommandBindingImpl casts its slots in exactly this order.
   */
  protected FragmentShopRecommandBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgShoppingCart, RecyclerView rlv, SmartRefreshLayout srl,
      TextView tvProductNum) {
    // The root and the count of local observable fields go to the base class before the fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShoppingCart = imgShoppingCart;
    this.rlv = rlv;
    this.srl = srl;
    this.tvProductNum = tvProductNum;
  }

  @NonNull
  public static FragmentShopRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only provides
    // layout params.
    return (FragmentShopRecommandBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_recommand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false: the caller adds the returned root to a container.
    return (FragmentShopRecommandBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_recommand, null, false, component);
  }

  public static FragmentShopRecommandBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShopRecommandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Keyed by fragment_shop_recommand's id, so the view should be the root of such a tree.
    return (FragmentShopRecommandBinding)bind(component, view, R.layout.fragment_shop_recommand);
  }
}
