/*
 * Declares the typed holder for the topic detail screen's eleven views: a refresh layout, a
 * RecyclerView, several LinearLayout groups, a status bar view, a top bar with back image and
 * title, and a join text. inflate overloads create the tree from R.layout.activity_topic_detail
 * and bind attaches to an existing one. Both go through DataBindingUtil, which returns the
 * concrete subclass. That subclass fills the constructor's arguments in the same order as the
 * fields.
 */
package com.dravomex.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tong.lib.view.StatusBar;

/**
 * Typed holder for the views of R.layout.activity_topic_detail. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAllAndSelected;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final StatusBar sb;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvJoinTopic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive sorted by field name rather than layout position; for example imgBack comes
   * first even though it sits in slot 6.
   */
  protected ActivityTopicDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, LinearLayout llAll, LinearLayout llAllAndSelected, LinearLayout llSelected, LinearLayout llTop, RelativeLayout rlTop, RecyclerView rlv, StatusBar sb, SmartRefreshLayout srl, TextView tvJoinTopic, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llAll = llAll;
    this.llAllAndSelected = llAllAndSelected;
    this.llSelected = llSelected;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.rlv = rlv;
    this.sb = sb;
    this.srl = srl;
    this.tvJoinTopic = tvJoinTopic;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the new view is also
   * added to it.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTopicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no parent layout
   * params.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTopicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_topic_detail, null, false, component);
  }

  /**
   * Uses the default component and expects view to be the layout's root.
   */
  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of this layout for the cast to hold.
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
