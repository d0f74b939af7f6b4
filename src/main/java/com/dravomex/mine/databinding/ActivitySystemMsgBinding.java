/*
 * Exposes the back image, RecyclerView and SmartRefreshLayout of the activity_system_msg layout as
 * public final fields. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every overload fills in defaults for any missing parent or component, calls
 * through with R.layout.activity_system_msg and casts the result to this type. The concrete
 * subclass supplies the views via the protected constructor.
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
 * Holds references to the activity_system_msg views that have ids.
 */
public abstract class ActivitySystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Stores views already resolved by the subclass. Parameter order follows field names, and
   * callers must keep to it.
   */
  protected ActivitySystemMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rlv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlv = rlv;
    this.srl = srl;
  }

  /**
   * Uses the default component and delegates. root supplies layout parameters and, if attachToRoot
   * is true, also becomes the parent.
   */
  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySystemMsgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_system_msg, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the parent is null and attachToRoot is false.
   */
  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivitySystemMsgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_system_msg, null, false, component);
  }

  /**
   * Binds to an existing view of this layout with the default component, without inflating
   * anything.
   */
  public static ActivitySystemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySystemMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySystemMsgBinding)bind(component, view, R.layout.activity_system_msg);
  }
}
