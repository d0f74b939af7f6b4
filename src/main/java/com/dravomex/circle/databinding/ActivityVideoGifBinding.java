/*
 * Declares the typed holder for R.layout.activity_video_gif, which exposes a single
 * VideoTrimmerView. inflate creates a new tree through DataBindingUtil, and bind wraps a tree that
 * already exists. Either way the concrete subclass supplies the view to the constructor.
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
import com.dravomex.circle.features.trim.VideoTrimmerView;

/**
 * Typed holder for the views of R.layout.activity_video_gif. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityVideoGifBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the mapped view array.
   */
  @NonNull
  public final VideoTrimmerView trimmerView;

  /**
   * Called only by the concrete subclass, which passes 0 observed fields.
   */
  protected ActivityVideoGifBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, VideoTrimmerView trimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trimmerView = trimmerView;
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casting is valid because R.layout.activity_video_gif maps to this binding type.
   */
  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityVideoGifBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_gif, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root to a view
   * tree.
   */
  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityVideoGifBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_gif, null, false, component);
  }

  /**
   * Default-component form of the next method.
   */
  public static ActivityVideoGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoGifBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityVideoGifBinding)bind(component, view, R.layout.activity_video_gif);
  }
}
