/*
 * Gives typed access to the activity_coupon layout's views: one ImageView, three TextViews, a
 * PagerSlidingTabStrip and a ViewPager. The fields are set once in the constructor and then read
 * by callers. Instances come from the static inflate or bind methods, and each of them ends in a
 * call that names R.layout.activity_coupon.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.mine.R;
import com.tong.lib.view.PagerSlidingTabStrip;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final TextView tvNotUseCoupon;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * The tab strip and the pager arrive as separate views, and nothing here links them to each
   * other.
   */
  protected ActivityCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, PagerSlidingTabStrip psts, TextView tvNotUseCoupon, TextView tvRight,
      TextView tvTitle, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.psts = psts;
    this.tvNotUseCoupon = tvNotUseCoupon;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave the same as the explicit one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCouponBinding)DataBindingUtil.inflate(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // root is null and attachToRoot is false, so the caller attaches the returned view itself.
    return (ActivityCouponBinding)DataBindingUtil.inflate(inflater, R.layout.activity_coupon, null, false, bindingComponent);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from the activity_coupon layout for the cast to hold.
   */
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCouponBinding)bind(bindingComponent, view, R.layout.activity_coupon);
  }
}
