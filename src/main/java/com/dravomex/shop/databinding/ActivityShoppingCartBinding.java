/*
 * Declares typed references to the views of the shopping cart layout and static factories that
 * produce them. inflate goes through DataBindingUtil with R.layout.activity_shopping_cart, and the
 * returned generated subclass is what fills the fields. The overloads without a component pass
 * DataBindingUtil's default component. The overloads without a parent pass null and false, so the
 * new root stays detached. bind wraps a view tree that was already inflated from the same layout
 * rather than inflating a new one.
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
 * References every view with an id in R.layout.activity_shopping_cart.
 * The fields are final, assigned once, and never null.
 */
public abstract class ActivityShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSelectAllState;

  @NonNull
  public final LinearLayout llSettlement;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSelectState;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters are in alphabetical order of field name, from imgBack to tvTitle. A
   * subclass must cast its slots in exactly this order, or views of the same type, such as the
   * seven TextViews, land in the wrong fields without any error.
   */
  protected ActivityShoppingCartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgSelectAllState,
      LinearLayout llSettlement, RecyclerView rlv, SmartRefreshLayout srl, TextView tvDelete,
      TextView tvPriceTotal, TextView tvRight, TextView tvSelectState, TextView tvSettlement,
      TextView tvTitle) {
    // Passes the local field count on so the base class can size its tracking of observables
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgSelectAllState = imgSelectAllState;
    this.llSettlement = llSettlement;
    this.rlv = rlv;
    this.srl = srl;
    this.tvDelete = tvDelete;
    this.tvPriceTotal = tvPriceTotal;
    this.tvRight = tvRight;
    this.tvSelectState = tvSelectState;
    this.tvSettlement = tvSettlement;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil returning the binding registered for
    // activity_shopping_cart. When attachToRoot is true, the inflated tree is added to root as
    // well.
    return (ActivityShoppingCartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the root gets no layout params from a parent, and the caller
    // must add it to a container itself.
    return (ActivityShoppingCartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shopping_cart, null, false, component);
  }

  public static ActivityShoppingCartBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes this layout's id to the inherited bind, so the view given should be the root of a
    // tree inflated from activity_shopping_cart.
    return (ActivityShoppingCartBinding)bind(component, view, R.layout.activity_shopping_cart);
  }
}
