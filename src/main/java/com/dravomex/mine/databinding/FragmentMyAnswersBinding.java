/*
 * Holds the list and refresh container of the fragment_my_answers layout in final typed fields.
 * Static factories either inflate the layout or bind to an existing view tree. Every overload
 * passes R.layout.fragment_my_answers to DataBindingUtil. The no-component forms use whatever
 * default component is registered. The concrete subclass assigns the two fields once, in its
 * constructor.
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
 * Holds references to the fragment_my_answers views that have ids.
 */
public abstract class FragmentMyAnswersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * rlv comes before srl here. Implementations must keep this order when handing over their found
   * views.
   */
  protected FragmentMyAnswersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentMyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component, possibly null, through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree under root. Otherwise root, if given, only shapes
    // the layout parameters.
    return (FragmentMyAnswersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_answers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces a detached tree whose root view the caller must place into a hierarchy.
    return (FragmentMyAnswersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_answers, null, false, component);
  }

  public static FragmentMyAnswersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyAnswersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works only on the root view of an inflated fragment_my_answers layout.
    return (FragmentMyAnswersBinding)bind(component, view, R.layout.fragment_my_answers);
  }
}
