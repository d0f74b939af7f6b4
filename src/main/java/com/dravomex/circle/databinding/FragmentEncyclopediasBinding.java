/*
 * Holds the rlv RecyclerView and srl SmartRefreshLayout of fragment_encyclopedias. inflate creates
 * the views from the layout and returns the matching binding; bind wraps a view tree that was
 * inflated elsewhere. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(), and those without a parent pass null and false, so every
 * route ends at DataBindingUtil.inflate or ViewDataBinding.bind.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the views of R.layout.fragment_encyclopedias. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentEncyclopediasBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Fields are final, so a binding built here keeps these two views for its whole life.
   */
  protected FragmentEncyclopediasBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentEncyclopediasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; if attachToRoot is false it is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEncyclopediasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentEncyclopediasBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_encyclopedias, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEncyclopediasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEncyclopediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflating without a parent leaves the root detached; the caller attaches it.
    return (FragmentEncyclopediasBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_encyclopedias, null, false, component);
  }

  public static FragmentEncyclopediasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEncyclopediasBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentEncyclopediasBinding)bind(component, view, R.layout.fragment_encyclopedias);
  }
}
