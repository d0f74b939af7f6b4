/*
 * Exposes eleven views of the activity_wallet layout that have ids as public final fields: two
 * ImageViews, a LinearLayout, two RecyclerViews, a SmartRefreshLayout and five TextViews. Static
 * inflate overloads build the layout, optionally under a parent. Static bind overloads attach to a
 * view already inflated from it. Every overload ends in a call keyed by R.layout.activity_wallet
 * and casts the result to this type. The concrete subclass fills all eleven fields through the
 * protected constructor, in field-name order.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to the activity_wallet views that have ids.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRecordOfEmbodiment;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final RecyclerView rlvActivity;

  @NonNull
  public final RecyclerView rlvNormal;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvIsCondition;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Takes eleven views in alphabetical field order and only stores them. A subclass passing them
   * in another order would still compile whenever the types line up, for example any two of the
   * five TextViews. The fields would then point at the wrong views.
   */
  protected ActivityWalletBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgRecordOfEmbodiment, LinearLayout llCondition, RecyclerView rlvActivity, RecyclerView rlvNormal, SmartRefreshLayout srl, TextView tvCondition, TextView tvIsCondition, TextView tvMoney, TextView tvRight, TextView tvWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgRecordOfEmbodiment = imgRecordOfEmbodiment;
    this.llCondition = llCondition;
    this.rlvActivity = rlvActivity;
    this.rlvNormal = rlvNormal;
    this.srl = srl;
    this.tvCondition = tvCondition;
    this.tvIsCondition = tvIsCondition;
    this.tvMoney = tvMoney;
    this.tvRight = tvRight;
    this.tvWithdrawal = tvWithdrawal;
  }

  /**
   * Fills in the default component and delegates to the four-argument overload. root provides
   * layout parameters and, when attachToRoot is true, receives the new view.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_wallet through DataBindingUtil, which returns the binding created for that
   * layout. The cast narrows it to this type.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and lacks parent layout parameters.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_wallet, using the default component, instead of
   * inflating a new tree.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id along with the view so the binding is matched to activity_wallet.
   */
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
