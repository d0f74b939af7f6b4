/*
 * Provides the fragment_my_questions layout's list and refresh container as final typed fields.
 * Static factories return an instance by inflating the layout or by binding to a view tree already
 * built from it. Every overload reaches DataBindingUtil with R.layout.fragment_my_questions and
 * uses the default component when none is passed. The concrete subclass fills both fields once, in
 * its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the fragment_my_questions views that have ids.
 */
public abstract class FragmentMyQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * rlv is the first view argument and srl the second. Subclasses must supply them in that order.
   */
  protected FragmentMyQuestionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component, which may be null, and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the result is added under root. When it is false, root only
    // provides layout parameters.
    return (FragmentMyQuestionsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree comes back without a parent, so the caller has to attach the root view itself.
    return (FragmentMyQuestionsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_questions, null, false, component);
  }

  public static FragmentMyQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyQuestionsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_my_questions layout.
    return (FragmentMyQuestionsBinding)bind(component, view, R.layout.fragment_my_questions);
  }
}
