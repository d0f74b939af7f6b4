/*
 * Exposes the circle run screen's single view, the container flContainer, as a public final field.
 * Instances come from inflate, which inflates the layout, or from bind, which wraps an inflated
 * view. Both resolve through DataBindingUtil to the generated Impl, which fills the field once.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.circle.R;

/**
 * Typed holder for the views of R.layout.activity_circle_run. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityCircleRunBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * _localFieldCount counts observed fields; the Impl passes 0.
   */
  protected ActivityCircleRunBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityCircleRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to this binding type; with attachToRoot true the
    // FrameLayout is added to root.
    return (ActivityCircleRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_circle_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller must add getRoot() to a parent and its layout parameters
    // are not resolved against one.
    return (ActivityCircleRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_circle_run, null, false, component);
  }

  /**
   * Wraps a FrameLayout already inflated from this layout.
   */
  public static ActivityCircleRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCircleRunBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityCircleRunBinding)bind(component, view, R.layout.activity_circle_run);
  }
}
