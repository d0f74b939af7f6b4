/*
 * Exposes the id-bearing views of the activity_logistics_info layout as final public fields.
 * Static factories inflate that layout or bind a view tree already built from it. Inflate
 * overloads end in DataBindingUtil.inflate with R.layout.activity_logistics_info, and bind
 * overloads end in ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass must pass the views in the
 * constructor's exact parameter order.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;

/**
 * Holds references to the activity_logistics_info views that have ids.
 */
public abstract class ActivityLogisticsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tvLogisticsNum;

  @NonNull
  public final TextView tvLogisticsType;

  /**
   * Seven views arrive in alphabetical order of field name, from imgBack to tvLogisticsType, and
   * are kept as given.
   */
  protected ActivityLogisticsInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgCopy, ImageView imgLogo, LinearLayout llTop, RecyclerView rlv, TextView tvLogisticsNum, TextView tvLogisticsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgCopy = imgCopy;
    this.imgLogo = imgLogo;
    this.llTop = llTop;
    this.rlv = rlv;
    this.tvLogisticsNum = tvLogisticsNum;
    this.tvLogisticsType = tvLogisticsType;
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityLogisticsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistics_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attach set to false, the returned root is not placed in any
    // container.
    return (ActivityLogisticsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistics_info, null, false, component);
  }

  public static ActivityLogisticsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLogisticsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // bind does not inflate anything; it builds the binding over view, which should be the root of
    // an activity_logistics_info tree.
    return (ActivityLogisticsInfoBinding)bind(component, view, R.layout.activity_logistics_info);
  }
}
