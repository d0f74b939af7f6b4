/*
 * Gives typed access to the imgBack ImageView, the RecyclerView and the SmartRefreshLayout of the
 * flash-sale layout, and supplies static factories that build or attach the binding. inflate goes
 * through DataBindingUtil with R.layout.activity_flash_sale, and bind goes through
 * ViewDataBinding.bind with the same id. Both cast the result, so the fields are set by
 * ActivityFlashSaleBindingImpl via the protected constructor. Component-less overloads fall back
 * to DataBindingUtil.getDefaultComponent().
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * References every view with an id in R.layout.activity_flash_sale.
 * The fields are final, assigned once, and never null.
 */
public abstract class ActivityFlashSaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * The Impl fills this from slot 3, after srl at slot 2.
   */
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Each view is assigned once here; _localFieldCount is passed through to ViewDataBinding, and
   * the Impl passes 0.
   */
  protected ActivityFlashSaleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlv = rlv;
    this.srl = srl;
  }

  /**
   * When attachToRoot is false, root only lends layout params and the tree stays detached.
   */
  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityFlashSaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_flash_sale, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so nothing is attached and no parent params apply.
   */
  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityFlashSaleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_flash_sale, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from activity_flash_sale instead of creating one.
   */
  public static ActivityFlashSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class, and the cast narrows the ViewDataBinding result.
   */
  public static ActivityFlashSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityFlashSaleBinding)bind(component, view, R.layout.activity_flash_sale);
  }
}
