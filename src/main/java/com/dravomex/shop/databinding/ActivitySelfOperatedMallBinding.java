/*
 * Gives typed access to the four views of the activity_self_operated_mall layout, and creates or
 * finds its binding. All inflate overloads funnel into DataBindingUtil.inflate with that one
 * layout id and cast the result. Overloads without a component argument first substitute
 * DataBindingUtil's default component. bind wraps a tree that already exists instead of inflating
 * a new one. The view fields are set once in the protected constructor.
 */
package com.dravomex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.R;

public abstract class ActivitySelfOperatedMallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchContent;

  /**
   * Called only by a subclass, which resolves the four views first. _localFieldCount sizes
   * ViewDataBinding's observable-field tracking, and the subclass shown passes 0.
   */
  protected ActivitySelfOperatedMallBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, ImageView imgBack, RelativeLayout rlSearch,
      RelativeLayout rlSearchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.imgBack = imgBack;
    this.rlSearch = rlSearch;
    this.rlSearchContent = rlSearchContent;
  }

  @NonNull
  public static ActivitySelfOperatedMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the new tree gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfOperatedMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil returns a binding of this type for
    // activity_self_operated_mall.
    return (ActivitySelfOperatedMallBinding) DataBindingUtil.inflate(inflater, R.layout.activity_self_operated_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelfOperatedMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfOperatedMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached and without parent params, so the caller has to add getRoot() to a
    // container.
    return (ActivitySelfOperatedMallBinding) DataBindingUtil.inflate(inflater, R.layout.activity_self_operated_mall, null, false, component);
  }

  public static ActivitySelfOperatedMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of this layout, since the layout id given to bind is
   * fixed.
   */
  public static ActivitySelfOperatedMallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivitySelfOperatedMallBinding)bind(component, view, R.layout.activity_self_operated_mall);
  }
}
