/*
 * Exposes the id-bearing views of the activity_integral_exchange layout as final public fields.
 * Static factories either inflate the layout or wrap a view already inflated from it. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_integral_exchange, and
 * both bind overloads end in ViewDataBinding.bind with the same id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). A subclass finds the views and hands them to the
 * protected constructor, whose parameter order it has to match.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the activity_integral_exchange views that have ids.
 */
public abstract class ActivityIntegralExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIntegralGet;

  @NonNull
  public final TextView rlExchangeHistory;

  @NonNull
  public final TextView rlIntegralRule;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final RecyclerView rlvTab;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvIntegralNum;

  /**
   * Parameters come in alphabetical order of field name and are stored unchanged; _localFieldCount
   * tells ViewDataBinding how many observable fields to watch.
   */
  protected ActivityIntegralExchangeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgIntegralGet, TextView rlExchangeHistory, TextView rlIntegralRule, RecyclerView rlv, RecyclerView rlvTab, SmartRefreshLayout srl, TextView tvCurrentNum, TextView tvIntegralNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgIntegralGet = imgIntegralGet;
    this.rlExchangeHistory = rlExchangeHistory;
    this.rlIntegralRule = rlIntegralRule;
    this.rlv = rlv;
    this.rlvTab = rlvTab;
    this.srl = srl;
    this.tvCurrentNum = tvCurrentNum;
    this.tvIntegralNum = tvIntegralNum;
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated view; with true,
    // the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityIntegralExchangeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the inflated root gets no parent layout parameters, and the caller must
    // add the view to a container itself.
    return (ActivityIntegralExchangeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral_exchange, null, false, component);
  }

  public static ActivityIntegralExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIntegralExchangeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityIntegralExchangeBinding)bind(component, view, R.layout.activity_integral_exchange);
  }
}
