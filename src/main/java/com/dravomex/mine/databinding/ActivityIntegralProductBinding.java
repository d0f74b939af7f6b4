/*
 * Exposes the id-bearing views of the activity_integral_product layout as final public fields: the
 * back image, a ViewPager, a refresh layout, a RecyclerView and several TextViews. Static
 * factories either inflate the layout or bind an existing view tree. All four inflate overloads
 * reach DataBindingUtil.inflate with R.layout.activity_integral_product, and both bind overloads
 * reach ViewDataBinding.bind. Those without a component argument use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and passes them
 * in, in the exact order of the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the activity_integral_product views that have ids.
 */
public abstract class ActivityIntegralProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeNum;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ViewPager vp;

  /**
   * Views are stored as given, in alphabetical field order from imgBack to vp; the superclass
   * receives _localFieldCount as its count of observed fields.
   */
  protected ActivityIntegralProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rlv, SmartRefreshLayout srl, TextView tvExchange, TextView tvExchangeNum, TextView tvIntegralNum, TextView tvMarketPrice, TextView tvNum, TextView tvProductName, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlv = rlv;
    this.srl = srl;
    this.tvExchange = tvExchange;
    this.tvExchangeNum = tvExchangeNum;
    this.tvIntegralNum = tvIntegralNum;
    this.tvMarketPrice = tvMarketPrice;
    this.tvNum = tvNum;
    this.tvProductName = tvProductName;
    this.vp = vp;
  }

  @NonNull
  public static ActivityIntegralProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The component argument may be null; it is passed on to DataBindingUtil.inflate unchanged,
    // along with root and attachToRoot.
    return (ActivityIntegralProductBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root view.
    return (ActivityIntegralProductBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral_product, null, false, component);
  }

  public static ActivityIntegralProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIntegralProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets the binder build the binding for this layout, so view should be the root
    // of an activity_integral_product tree.
    return (ActivityIntegralProductBinding)bind(component, view, R.layout.activity_integral_product);
  }
}
