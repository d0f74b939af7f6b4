/*
 * Exposes the circle search screen's views etSearch, imgClear, tvSearch, imgGarbage and the
 * TagFlowLayout flowLayout as public final fields. Instances come from inflate, which inflates the
 * layout, or from bind, which wraps an inflated root. Both go through DataBindingUtil to the
 * generated Impl, which finds the views and fills these fields once.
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

import com.dravomex.circle.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typed holder for the views of R.layout.activity_circle_search. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityCircleSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgGarbage;

  @NonNull
  public final TextView tvSearch;

  /**
   * The Impl passes 0 for _localFieldCount because it observes nothing, and passes the views in
   * field-name order.
   */
  protected ActivityCircleSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etSearch, TagFlowLayout flowLayout, ImageView imgClear, ImageView imgGarbage, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.imgClear = imgClear;
    this.imgGarbage = imgGarbage;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated root is added to root; the cast is valid for this layout
    // id.
    return (ActivityCircleSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_circle_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation: the caller adds getRoot() to a parent, and no parent is used to resolve
    // its layout parameters.
    return (ActivityCircleSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_circle_search, null, false, component);
  }

  /**
   * For a root view already inflated from activity_circle_search.
   */
  public static ActivityCircleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCircleSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityCircleSearchBinding)bind(component, view, R.layout.activity_circle_search);
  }
}
