/*
 * Declares the typed holder for the report screen's five views: the remarks input, the back image,
 * a radio button, the radio group and the submit text. Code gets an instance through inflate,
 * which inflates R.layout.activity_report, or through bind, which works on a view that is already
 * inflated. Both paths go through DataBindingUtil, which builds the concrete subclass that passes
 * the views into the constructor.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravomex.circle.R;

/**
 * Typed holder for the views of R.layout.activity_report. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioButton rbAdvert;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the subclass
   * passes 0.
   */
  protected ActivityReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etRemarks, ImageView imgBack, RadioButton rbAdvert, RadioGroup rgCategory, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemarks = etRemarks;
    this.imgBack = imgBack;
    this.rbAdvert = rbAdvert;
    this.rgCategory = rgCategory;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one has been set through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, its layout params are applied to the new view; attachToRoot true also adds
   * the view to root.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityReportBinding) DataBindingUtil.inflate(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityReportBinding) DataBindingUtil.inflate(inflater, R.layout.activity_report, null, false, component);
  }

  /**
   * Works on a view inflated without data binding, such as one from setContentView.
   */
  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
