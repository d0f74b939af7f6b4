/*
 * Declares the typed holder for R.layout.fragment_circle's five views: an image and its
 * LinearLayout, a tab strip, a RelativeLayout and a ViewPager. inflate builds the tree through
 * DataBindingUtil, and bind attaches to a view that already exists. Both return the concrete
 * subclass cast to this type, which supplies the views in the constructor's argument order.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.circle.R;
import com.tong.lib.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.fragment_circle. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPetType;

  @NonNull
  public final LinearLayout llPetType;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ViewPager vp;

  /**
   * Argument order matches field order; the subclass passes 0 observed fields.
   */
  protected FragmentCircleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgPetType, LinearLayout llPetType, PagerSlidingTabStrip psts, RelativeLayout rlSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPetType = imgPetType;
    this.llPetType = llPetType;
    this.psts = psts;
    this.rlSearch = rlSearch;
    this.vp = vp;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params, and attachToRoot true also adds the view to it.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentCircleBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_circle, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentCircleBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_circle, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentCircleBinding)bind(component, view, R.layout.fragment_circle);
  }
}
