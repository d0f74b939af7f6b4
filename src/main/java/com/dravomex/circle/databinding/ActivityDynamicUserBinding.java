/*
 * Exposes the dynamic user screen's views etSearch, imgClear, tvSearch, the PagerSlidingTabStrip
 * psts and the ViewPager vp as public final fields. inflate creates them from the layout and bind
 * wraps an already inflated root. Both go through DataBindingUtil to the generated Impl, which
 * sets each field once.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.circle.R;
import com.tong.lib.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.activity_dynamic_user. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityDynamicUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vp;

  /**
   * The Impl passes 0 for _localFieldCount and passes the views in field-name order.
   */
  protected ActivityDynamicUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView imgClear, PagerSlidingTabStrip psts, TextView tvSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.psts = psts;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  @NonNull
  public static ActivityDynamicUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component shortcut for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds for this layout id; with attachToRoot true the inflated root is added to
    // root.
    return (ActivityDynamicUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached: the caller must attach getRoot() to a parent, and its layout parameters are not
    // resolved against one.
    return (ActivityDynamicUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_user, null, false, component);
  }

  /**
   * Wraps an already inflated activity_dynamic_user root.
   */
  public static ActivityDynamicUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityDynamicUserBinding)bind(component, view, R.layout.activity_dynamic_user);
  }
}
