/*
 * Exposes the six id'd views of the fragment_question layout as final public fields: an ImageView,
 * two LinearLayouts, a PagerSlidingTabStrip, a TextView and a ViewPager. The subclass fills them
 * all in one constructor call from its slot table. The static inflate and bind methods pass this
 * layout id to DataBindingUtil or ViewDataBinding and cast the result to this type. Overloads
 * without a component use the library default, and those without a parent inflate a detached tree.
 */
package com.dravomex.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravomex.question.R;
import com.tong.lib.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.fragment_question. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPetType;

  @NonNull
  public final LinearLayout llPetType;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PagerSlidingTabStrip psts;

  @NonNull
  public final TextView tvPutQuestions;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters arrive in field-name order. The subclass casts each slot to the declared type, so
   * if a view under one of these ids has another class, building the binding fails with
   * ClassCastException.
   */
  protected FragmentQuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgPetType, LinearLayout llPetType, LinearLayout llSearch, PagerSlidingTabStrip psts, TextView tvPutQuestions, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPetType = imgPetType;
    this.llPetType = llPetType;
    this.llSearch = llSearch;
    this.psts = psts;
    this.tvPutQuestions = tvPutQuestions;
    this.vp = vp;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return (FragmentQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_question, null, false, component);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
