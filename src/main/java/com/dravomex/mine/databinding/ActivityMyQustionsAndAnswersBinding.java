/*
 * Exposes the back image, the PagerSlidingTabStrip and the ViewPager of the
 * activity_my_qustions_and_answers layout as public final fields. Static factories inflate that
 * layout or attach to an existing view. Each overload fills in a missing parent or component with
 * defaults. All of them end in a call keyed by R.layout.activity_my_qustions_and_answers and cast
 * the result to this type, whose subclass supplies the views through the protected constructor.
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
 * Holds references to the activity_my_qustions_and_answers views that have ids.
 */
public abstract class ActivityMyQustionsAndAnswersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final ViewPager vp;

  /**
   * The views arrive already resolved from the inflated tree. Parameter order follows the field
   * names, and subclasses must pass views in that order.
   */
  protected ActivityMyQustionsAndAnswersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, PagerSlidingTabStrip psts, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.psts = psts;
    this.vp = vp;
  }

  /**
   * Uses the default component and delegates. With attachToRoot true, the inflated view is added
   * to root as a child.
   */
  @NonNull
  public static ActivityMyQustionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyQustionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMyQustionsAndAnswersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_qustions_and_answers, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityMyQustionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyQustionsAndAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMyQustionsAndAnswersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_qustions_and_answers, null, false, component);
  }

  /**
   * Attaches to a view inflated elsewhere from this same layout, using the default component.
   */
  public static ActivityMyQustionsAndAnswersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyQustionsAndAnswersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMyQustionsAndAnswersBinding)bind(component, view, R.layout.activity_my_qustions_and_answers);
  }
}
