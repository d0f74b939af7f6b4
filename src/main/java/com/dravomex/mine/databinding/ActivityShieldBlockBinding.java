/*
 * Gives typed access to the three views of activity_shield_block (a PagerSlidingTabStrip, a title
 * view and a ViewPager), plus static factories that inflate that layout or bind an existing view
 * from it. Each factory ends in DataBindingUtil.inflate or the inherited bind with this layout id
 * and casts the result, so the concrete object is the class registered for the layout.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.mine.R;
import com.tong.lib.view.PagerSlidingTabStrip;

public abstract class ActivityShieldBlockBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip psts;

  /**
   * Typed as a plain View, so any layout-specific methods need a cast.
   */
  @NonNull
  public final View rlTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * The views must be passed in the order psts, rlTitle, vp. The constructor only stores them in
   * the matching fields.
   */
  protected ActivityShieldBlockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PagerSlidingTabStrip psts, View rlTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psts = psts;
    this.rlTitle = rlTitle;
    this.vp = vp;
  }

  @NonNull
  public static ActivityShieldBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShieldBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityShieldBlockBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shield_block, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShieldBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShieldBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the root view detached, so the caller has to
    // attach it, for example with setContentView.
    return (ActivityShieldBlockBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shield_block, null, false, component);
  }

  public static ActivityShieldBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShieldBlockBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_shield_block tree for the cast to succeed.
    return (ActivityShieldBlockBinding)bind(component, view, R.layout.activity_shield_block);
  }
}
