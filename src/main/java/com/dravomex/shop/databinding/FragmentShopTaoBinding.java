/*
 * Declares the binding for the fragment_shop_tao layout, which holds its RecyclerView and
 * SmartRefreshLayout as final fields and offers static inflate and bind entry points. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.fragment_shop_tao. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The bind overloads do the same
 * for a view that is already inflated.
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

public abstract class FragmentShopTaoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Both views are fixed when the binding is built; the subclass pulls them out of the mapped view
   * array and passes them here.
   */
  protected FragmentShopTaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentShopTaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; the root view is returned either way
    // through getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopTaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentShopTaoBinding>inflate(inflater, R.layout.fragment_shop_tao, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopTaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopTaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return DataBindingUtil.<FragmentShopTaoBinding>inflate(inflater, R.layout.fragment_shop_tao, null, false, component);
  }

  public static FragmentShopTaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShopTaoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id R.layout.fragment_shop_tao is what selects this binding type, so the view
    // should be a root inflated from that layout.
    return (FragmentShopTaoBinding)bind(component, view, R.layout.fragment_shop_tao);
  }
}
