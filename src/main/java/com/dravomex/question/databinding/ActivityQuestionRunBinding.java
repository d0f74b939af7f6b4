/*
 * Gives typed access to the one view of the activity_question_run layout, a FrameLayout. Every
 * static inflate overload ends in DataBindingUtil.inflate with this layout id, and both bind
 * overloads go through ViewDataBinding.bind. Each result is cast to this abstract type, so the
 * library must return this layout's own subclass. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravomex.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.question.R;

/**
 * Typed holder for the views of R.layout.activity_question_run. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityQuestionRunBinding extends ViewDataBinding {
  /**
   * The subclass supplies this from slot 0 of its binding table, so it is also the layout's root
   * view.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the shown subclass passes
   * 0.
   */
  protected ActivityQuestionRunBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityQuestionRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityQuestionRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_question_run, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached root, which the caller must add to a
    // parent itself.
    return (ActivityQuestionRunBinding) DataBindingUtil.inflate(inflater, R.layout.activity_question_run, null, false, component);
  }

  public static ActivityQuestionRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuestionRunBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityQuestionRunBinding)bind(component, view, R.layout.activity_question_run);
  }
}
