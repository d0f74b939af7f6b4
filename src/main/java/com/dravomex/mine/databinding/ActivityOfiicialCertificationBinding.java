/*
 * Exposes six views of the activity_ofiicial_certification layout that have ids as public final
 * fields: an EditText, a title view typed only as View, three RecyclerViews and a TextView. Static
 * inflate overloads create the layout, optionally under a parent. Static bind overloads attach to
 * a view already inflated from it. All of them pass R.layout.activity_ofiicial_certification and
 * cast the result to this type, whose concrete subclass fills the fields through the protected
 * constructor.
 */
package com.dravomex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.mine.R;

/**
 * Holds references to the activity_ofiicial_certification views that have ids.
 */
public abstract class ActivityOfiicialCertificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOrganizationName;

  /**
   * Declared as plain View, so callers need a cast to reach anything specific to the actual widget
   * class.
   */
  @NonNull
  public final View rlTitle;

  @NonNull
  public final RecyclerView rlvLicense;

  @NonNull
  public final RecyclerView rlvOrganization;

  @NonNull
  public final RecyclerView rlvTalent;

  @NonNull
  public final TextView tvCommitApply;

  /**
   * Parameters are in field-name order, not layout order, and subclasses must pass views to match
   * it.
   */
  protected ActivityOfiicialCertificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etOrganizationName, View rlTitle, RecyclerView rlvLicense, RecyclerView rlvOrganization, RecyclerView rlvTalent, TextView tvCommitApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOrganizationName = etOrganizationName;
    this.rlTitle = rlTitle;
    this.rlvLicense = rlvLicense;
    this.rlvOrganization = rlvOrganization;
    this.rlvTalent = rlvTalent;
    this.tvCommitApply = tvCommitApply;
  }

  /**
   * Fills in the default component and delegates. root provides layout parameters, and
   * attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ActivityOfiicialCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfiicialCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityOfiicialCertificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ofiicial_certification, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated tree is returned detached and without parent layout parameters.
   */
  @NonNull
  public static ActivityOfiicialCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfiicialCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityOfiicialCertificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ofiicial_certification, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout with the default component instead of inflating
   * a new one.
   */
  public static ActivityOfiicialCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOfiicialCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityOfiicialCertificationBinding)bind(component, view, R.layout.activity_ofiicial_certification);
  }
}
