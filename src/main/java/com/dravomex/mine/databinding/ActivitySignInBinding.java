/*
 * Exposes the thirteen views of activity_sign_in as final typed fields, including two
 * RecyclerViews, a SmartRefreshLayout and a StatusBar. Static factories either inflate that layout
 * or bind to a view already built from it. Each factory reaches DataBindingUtil.inflate or the
 * inherited bind with this layout id and casts the result to this type. The constructor only
 * stores the views it receives.
 */
package com.dravomex.mine.databinding;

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

import com.dravomex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tong.lib.view.StatusBar;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIntegralExchange;

  /**
   * Declared as a plain View, unlike the typed widgets around it, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rlvIntegralNum;

  @NonNull
  public final RecyclerView rlvIntegralTask;

  @NonNull
  public final StatusBar sb;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Views arrive after the base-class arguments, in the same order as the fields. Two parameters
   * are RecyclerViews and four are TextViews, so swapping positions of the same type compiles but
   * wires the wrong fields.
   */
  protected ActivitySignInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgIntegralExchange, View lineRight, LinearLayout llContent,
      RelativeLayout rlTitle, RecyclerView rlvIntegralNum, RecyclerView rlvIntegralTask,
      StatusBar sb, SmartRefreshLayout srl, TextView tvIntegralNum, TextView tvMyIntegral,
      TextView tvRight, TextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgIntegralExchange = imgIntegralExchange;
    this.lineRight = lineRight;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.rlvIntegralNum = rlvIntegralNum;
    this.rlvIntegralTask = rlvIntegralTask;
    this.sb = sb;
    this.srl = srl;
    this.tvIntegralNum = tvIntegralNum;
    this.tvMyIntegral = tvMyIntegral;
    this.tvRight = tvRight;
    this.tvSignIn = tvSignIn;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the object DataBindingUtil creates for this layout id extends this
    // class.
    return (ActivitySignInBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false keep the returned root unattached until the caller adds
    // it to a window or container.
    return (ActivitySignInBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The passed view must be the root of an activity_sign_in tree for the cast to hold.
   */
  public static ActivitySignInBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
