/*
 * Gives typed access to the three id'd views of the activity_cat_owner layout: an ImageView, a
 * RecyclerView and a SmartRefreshLayout. All static factories end in DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout id and cast the result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The subclass sets the three fields in its
 * constructor from its slot table.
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
 * References every view with an id in R.layout.activity_cat_owner.
 * The fields are final, assigned once, and never null.
 */
public abstract class ActivityCatOwnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Views come in field-name order, imgBack, rlv, srl, which the subclass takes from slots 1, 3
   * and 2.
   */
  protected ActivityCatOwnerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static ActivityCatOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCatOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCatOwnerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cat_owner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCatOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCatOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return (ActivityCatOwnerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cat_owner, null, false, component);
  }

  public static ActivityCatOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCatOwnerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an activity_cat_owner tree.
    return (ActivityCatOwnerBinding)bind(component, view, R.layout.activity_cat_owner);
  }
}
