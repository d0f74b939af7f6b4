/*
 * Holds tvMyOrder, the single id-bearing view of the activity_mine_run layout, and provides static
 * factories to inflate the layout or bind an existing tree of it. Inflate overloads reach
 * DataBindingUtil.inflate with R.layout.activity_mine_run, and bind overloads reach
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.mine.R;

/**
 * Holds references to the activity_mine_run views that have ids.
 */
public abstract class ActivityMineRunBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMyOrder;

  /**
   * Stores the TextView as given; ActivityMineRunBindingImpl passes 0 for _localFieldCount.
   */
  protected ActivityMineRunBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvMyOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMyOrder = tvMyOrder;
  }

  @NonNull
  public static ActivityMineRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot decide whether the inflated view is added to a parent or only takes
    // its layout parameters.
    return (ActivityMineRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent to supply layout parameters.
    return (ActivityMineRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_run, null, false, component);
  }

  public static ActivityMineRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMineRunBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view should be the root of an activity_mine_run tree so that the binder builds the matching
    // binding.
    return (ActivityMineRunBinding)bind(component, view, R.layout.activity_mine_run);
  }
}
