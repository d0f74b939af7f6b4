/*
 * Exposes the five views of the activity_my_pet_choose layout that have ids as public final
 * fields. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every inflate and bind overload ends in a call keyed by
 * R.layout.activity_my_pet_choose and casts the result to this type. The concrete subclass for
 * that layout fills the fields through the protected constructor.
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
 * Holds references to the activity_my_pet_choose views that have ids.
 */
public abstract class ActivityMyPetChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvSure;

  /**
   * Subclasses pass views already found in the inflated tree, and this constructor only stores
   * them. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityMyPetChooseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgRight, RecyclerView rlv, SmartRefreshLayout srl, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.rlv = rlv;
    this.srl = srl;
    this.tvSure = tvSure;
  }

  /**
   * Fills in the default component and delegates to the four-argument overload. root supplies
   * layout parameters and, when attachToRoot is true, also receives the new view as a child.
   */
  @NonNull
  public static ActivityMyPetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMyPetChooseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_pet_choose, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and has
   * no parent layout parameters.
   */
  @NonNull
  public static ActivityMyPetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMyPetChooseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_pet_choose, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_my_pet_choose instead of inflating a new
   * one, using the default component.
   */
  public static ActivityMyPetChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyPetChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMyPetChooseBinding)bind(component, view, R.layout.activity_my_pet_choose);
  }
}
