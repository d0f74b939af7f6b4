/*
 * Holds typed references to the six id-bearing views of the shop fragment layout, including a
 * ViewPager and the PagerSlidingTabStrip paired with it. The static inflate and bind factories
 * delegate to DataBindingUtil with R.layout.fragment_shop and cast the result. Overloads that omit
 * a component use DataBindingUtil's default. The parentless inflate passes a null parent and
 * false, so the caller attaches the returned root.
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.shop.R;
import com.tong.lib.view.PagerSlidingTabStrip;

/**
 * References every view with an id in R.layout.fragment_shop.
 * The fields are final, assigned once, and never null.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final TextView tvPetType;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters come in alphabetical order of field name, and FragmentShopBindingImpl casts its
   * slots in this same order. The two LinearLayouts and the two TextViews are easy to swap by
   * mistake.
   */
  protected FragmentShopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottom, LinearLayout llSearch, PagerSlidingTabStrip psts,
      TextView tvPetType, TextView tvSaveMoney, ViewPager vp) {
    // The base class receives the root and the count of local observable fields before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.psts = psts;
    this.tvPetType = tvPetType;
    this.tvSaveMoney = tvSaveMoney;
    this.vp = vp;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is false, root only supplies layout params and the tree stays detached.
    return (FragmentShopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the root's layout params come from the layout file alone.
    return (FragmentShopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should come from fragment_shop, because the inherited bind is keyed by that layout
    // id.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
