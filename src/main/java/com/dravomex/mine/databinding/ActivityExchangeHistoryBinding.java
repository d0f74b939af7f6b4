/*
 * Abstract binding for the exchange history layout. Every static inflate and bind goes through
 * DataBindingUtil with R.layout.activity_exchange_history, which returns
 * ActivityExchangeHistoryBindingImpl. That subclass locates the views and fills the three public
 * fields through the protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The fields are final, so they keep the views found at
 * bind time.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the activity_exchange_history views that have ids.
 */
public abstract class ActivityExchangeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The view parameters are in alphabetical field order, which is why the Impl passes its slots as
   * 1, 3, 2.
   */
  protected ActivityExchangeHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlv = rlv;
    this.srl = srl;
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one set with DataBindingUtil.setDefaultComponent applies
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout params and the new view isn't added to
    // it.
    return (ActivityExchangeHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root view has no parent layout params until it is added
    // somewhere.
    return (ActivityExchangeHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_history, null, false, component);
  }

  public static ActivityExchangeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExchangeHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view tree that already exists and was inflated from activity_exchange_history.
    return (ActivityExchangeHistoryBinding)bind(component, view, R.layout.activity_exchange_history);
  }
}
