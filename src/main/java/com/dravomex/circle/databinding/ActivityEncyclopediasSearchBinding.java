/*
 * Gives typed, final references to the five views of the activity_encyclopedias_search layout: an
 * EditText, an ImageView, a TextView, a SmartRefreshLayout and a RecyclerView. Every inflate
 * overload ends in DataBindingUtil.inflate with that layout resource. Both bind overloads end in
 * ViewDataBinding.bind with it. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor, which stores each one in its field once.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityEncyclopediasSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvSearch;

  /**
   * Each view argument goes into the field of the same name. The arguments follow the alphabetical
   * order of the field names, and a subclass must pass them in exactly that order.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityEncyclopediasSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgClear, RecyclerView rlv, SmartRefreshLayout srl,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.rlv = rlv;
    this.srl = srl;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityEncyclopediasSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEncyclopediasSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class matched to
    // R.layout.activity_encyclopedias_search.
    return (ActivityEncyclopediasSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_encyclopedias_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEncyclopediasSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEncyclopediasSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root view has no parent layout parameters until the
    // caller attaches it.
    return (ActivityEncyclopediasSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_encyclopedias_search, null, false, component);
  }

  public static ActivityEncyclopediasSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEncyclopediasSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this same layout instead of inflating new views.
    return (ActivityEncyclopediasSearchBinding)bind(component, view, R.layout.activity_encyclopedias_search);
  }
}
