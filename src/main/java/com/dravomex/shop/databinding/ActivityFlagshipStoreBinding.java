/*
 * Exposes the imgBack ImageView, the RecyclerView and the SmartRefreshLayout of the flagship-store
 * layout as final fields, and offers static inflate and bind factories. Each factory ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_flagship_store and casts
 * the result. The fields are therefore filled by ActivityFlagshipStoreBindingImpl through the
 * protected constructor. Overloads that omit a DataBindingComponent use the default one.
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
 * References every view with an id in R.layout.activity_flagship_store.
 * The fields are final, assigned once, and never null.
 */
public abstract class ActivityFlagshipStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * Taken from slot 3 in the Impl, while srl is slot 2, so the parameter order here differs from
   * slot order.
   */
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Assigns the three views exactly once; _localFieldCount goes to ViewDataBinding, and the Impl
   * passes 0.
   */
  protected ActivityFlagshipStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlv = rlv;
    this.srl = srl;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityFlagshipStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFlagshipStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityFlagshipStoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_flagship_store, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout params from a container.
   */
  @NonNull
  public static ActivityFlagshipStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFlagshipStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityFlagshipStoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_flagship_store, null, false, component);
  }

  /**
   * Used for a view tree already inflated from activity_flagship_store, for example one set as
   * content elsewhere.
   */
  public static ActivityFlagshipStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFlagshipStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityFlagshipStoreBinding)bind(component, view, R.layout.activity_flagship_store);
  }
}
