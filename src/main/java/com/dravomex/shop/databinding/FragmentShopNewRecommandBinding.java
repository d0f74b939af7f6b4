/*
 * Exposes the two id-bearing views of the fragment_shop_new_recommand layout: a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads ask DataBindingUtil to inflate that layout and cast
 * the result to this type, using the default component when none is given. The parentless overload
 * returns a detached root. bind wraps an existing tree from the same layout instead of inflating a
 * new one.
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * References every view with an id in R.layout.fragment_shop_new_recommand.
 * The fields are final, assigned once, and never null.
 */
public abstract class FragmentShopNewRecommandBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * rlv comes before srl, in alphabetical order. The subclass passes bindings[1] and bindings[0]
   * in that order, so the root SmartRefreshLayout ends up in srl.
   */
  protected FragmentShopNewRecommandBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlv, SmartRefreshLayout srl) {
    // The root and the local field count go to the base class first.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentShopNewRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopNewRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for
    // fragment_shop_new_recommand.
    return (FragmentShopNewRecommandBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_new_recommand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopNewRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopNewRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false: the caller must attach the returned root.
    return (FragmentShopNewRecommandBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_new_recommand, null, false, component);
  }

  public static FragmentShopNewRecommandBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShopNewRecommandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in should be the root of a fragment_shop_new_recommand tree.
    return (FragmentShopNewRecommandBinding)bind(component, view, R.layout.fragment_shop_new_recommand);
  }
}
