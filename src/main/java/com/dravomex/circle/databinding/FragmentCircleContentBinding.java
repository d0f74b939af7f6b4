/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the fragment_circle_content
 * layout. The inflate overloads build a new view tree and return its binding, while the bind
 * overloads wrap a tree that already exists. Every overload without a DataBindingComponent fills
 * in DataBindingUtil.getDefaultComponent() and forwards to the full form, so each path ends in one
 * DataBindingUtil or ViewDataBinding call.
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
 * Typed holder for the views of R.layout.fragment_circle_content. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentCircleContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The Impl subclass passes 0 for _localFieldCount, since it observes no fields.
   */
  protected FragmentCircleContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rlvContent, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvContent = rlvContent;
    this.srl = srl;
  }

  @NonNull
  public static FragmentCircleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller adds the new tree
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the layout id selecting this layout's binding class.
    return (FragmentCircleContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_circle_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the root gets no parent layout params at inflation.
    return (FragmentCircleContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_circle_content, null, false, component);
  }

  public static FragmentCircleContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCircleContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentCircleContentBinding)bind(component, view, R.layout.fragment_circle_content);
  }
}
