/*
 * Exposes the back ImageView, a PagerSlidingTabStrip and a ViewPager from the activity_my_order
 * layout as final public fields. Static factories inflate that layout or bind a tree already built
 * from it. Inflate overloads end in DataBindingUtil.inflate with R.layout.activity_my_order and
 * bind overloads in ViewDataBinding.bind. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.mine.R;
import com.tong.lib.view.PagerSlidingTabStrip;

/**
 * Holds references to the activity_my_order views that have ids.
 */
public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final ViewPager vp;

  /**
   * Views are stored in the order given, which the subclass must match: imgBack, psts, vp.
   */
  protected ActivityMyOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, PagerSlidingTabStrip psts, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.psts = psts;
    this.vp = vp;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; with false, root only supplies its layout
    // parameters.
    return (ActivityMyOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attach set to false leave the returned root unplaced.
    return (ActivityMyOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_order, null, false, component);
  }

  public static ActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view should be the root of an activity_my_order tree; the layout id selects which binding is
    // built.
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}
