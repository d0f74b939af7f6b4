/*
 * Exposes the views of the search-user layout as typed fields and offers static ways to get a
 * binding. inflate builds a new view tree, into a parent or unattached, and bind wraps a tree that
 * is already inflated. Every path goes through DataBindingUtil with this layout's id, and that id
 * picks the concrete binding class. The casts hold only because that class extends this one.
 * Overloads without a component use DataBindingUtil's default component.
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
 * Typed holder for the views of R.layout.fragment_search_user. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  protected FragmentSearchUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rlv, SmartRefreshLayout srl) {
    // The local field count is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root gives the layout params; when attachToRoot is true the new view is also added to it.
    return (FragmentSearchUserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout params on the XML root are not applied by the inflater.
    return (FragmentSearchUserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_user, null, false, component);
  }

  public static FragmentSearchUserBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentSearchUserBinding)bind(component, view, R.layout.fragment_search_user);
  }
}
