/*
 * Declares the holder for R.layout.activity_video_trimmer, a layout with no id-bearing views, so
 * only the root and the inflate and bind entry points are exposed. DataBindingUtil picks the
 * concrete subclass for the layout id and returns it cast to this type.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.circle.R;

/**
 * Typed holder for the views of R.layout.activity_video_trimmer. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityVideoTrimmerBinding extends ViewDataBinding {
  /**
   * Takes no views beyond the root; the subclass passes 0 observed fields.
   */
  protected ActivityVideoTrimmerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A non-null root supplies layout params, and attachToRoot also adds the view to it.
   */
  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityVideoTrimmerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_trimmer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityVideoTrimmerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_trimmer, null, false, component);
  }

  public static ActivityVideoTrimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Default-component overload that delegates to the next method.
   */
  public static ActivityVideoTrimmerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityVideoTrimmerBinding)bind(component, view, R.layout.activity_video_trimmer);
  }
}
