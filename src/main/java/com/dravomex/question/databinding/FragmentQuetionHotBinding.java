/*
 * Provides typed access to the two id'd views of the fragment_quetion_hot layout, a RecyclerView
 * and a SmartRefreshLayout. Every static inflate and bind overload resolves through this layout id
 * and casts the binding the library returns to this abstract type. Overloads without a component
 * pick up DataBindingUtil.getDefaultComponent() and forward. The subclass assigns both fields once
 * in its constructor.
 */
package com.dravomex.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.question.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the views of R.layout.fragment_quetion_hot. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentQuetionHotBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  /**
   * Assigned from slot 0, the root, so it is the top view that contains rlv.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Fields arrive in name order, rlv then srl, not in slot order.
   */
  protected FragmentQuetionHotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentQuetionHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only serves to compute layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuetionHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentQuetionHotBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quetion_hot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuetionHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuetionHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attach, so the caller must add the returned root.
    return (FragmentQuetionHotBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quetion_hot, null, false, component);
  }

  public static FragmentQuetionHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuetionHotBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentQuetionHotBinding)bind(component, view, R.layout.fragment_quetion_hot);
  }
}
