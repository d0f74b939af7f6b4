/*
 * Gives typed, final references to the 25 views of the activity_popularity_list layout: six
 * ImageViews, twelve TextViews, two LinearLayouts, two RecyclerViews, a RelativeLayout, a
 * NestedScrollView and a SmartRefreshLayout. Three of the ImageViews and nine of the TextViews
 * form three parallel groups, suffixed No1, No2 and No3. All inflate overloads reach
 * DataBindingUtil.inflate with R.layout.activity_popularity_list, and the bind overloads reach
 * ViewDataBinding.bind with it. Both use DataBindingUtil.getDefaultComponent() when no component
 * is given. A concrete subclass finds the views and passes them to the protected constructor,
 * which stores each one once.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPopularityListBinding extends ViewDataBinding {
  /**
   * Each suffix No1, No2 or No3 picks one of three parallel groups: an imgAuthor view plus the
   * tvAuthorName, tvFolow and tvPopularity views with the same suffix. Code that fills one group
   * by index must touch all four matching fields.
   */
  @NonNull
  public final ImageView imgAuthorNo1;

  @NonNull
  public final ImageView imgAuthorNo2;

  @NonNull
  public final ImageView imgAuthorNo3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackTop;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * rlvDynamic and rlvUser are separate RecyclerViews. Each needs its own adapter and layout
   * manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView rlvDynamic;

  @NonNull
  public final RecyclerView rlvUser;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAuthorNameNo1;

  @NonNull
  public final TextView tvAuthorNameNo2;

  @NonNull
  public final TextView tvAuthorNameNo3;

  @NonNull
  public final TextView tvFolowNo1;

  @NonNull
  public final TextView tvFolowNo2;

  @NonNull
  public final TextView tvFolowNo3;

  @NonNull
  public final TextView tvPopularityNo1;

  @NonNull
  public final TextView tvPopularityNo2;

  @NonNull
  public final TextView tvPopularityNo3;

  @NonNull
  public final TextView tvRankingNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in the alphabetical order of the field names, and a subclass must keep that order
   * exactly. Same-typed neighbours such as tvFolowNo1 and tvFolowNo2, or rlvDynamic and rlvUser,
   * would swap silently.
   */
  protected ActivityPopularityListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAuthorNo1, ImageView imgAuthorNo2, ImageView imgAuthorNo3,
      ImageView imgBack, ImageView imgBackTop, ImageView imgBg, LinearLayout llList,
      LinearLayout llTop, NestedScrollView nsv, RelativeLayout rlTop, RecyclerView rlvDynamic,
      RecyclerView rlvUser, SmartRefreshLayout srl, TextView tvAuthorNameNo1,
      TextView tvAuthorNameNo2, TextView tvAuthorNameNo3, TextView tvFolowNo1, TextView tvFolowNo2,
      TextView tvFolowNo3, TextView tvPopularityNo1, TextView tvPopularityNo2,
      TextView tvPopularityNo3, TextView tvRankingNum, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAuthorNo1 = imgAuthorNo1;
    this.imgAuthorNo2 = imgAuthorNo2;
    this.imgAuthorNo3 = imgAuthorNo3;
    this.imgBack = imgBack;
    this.imgBackTop = imgBackTop;
    this.imgBg = imgBg;
    this.llList = llList;
    this.llTop = llTop;
    this.nsv = nsv;
    this.rlTop = rlTop;
    this.rlvDynamic = rlvDynamic;
    this.rlvUser = rlvUser;
    this.srl = srl;
    this.tvAuthorNameNo1 = tvAuthorNameNo1;
    this.tvAuthorNameNo2 = tvAuthorNameNo2;
    this.tvAuthorNameNo3 = tvAuthorNameNo3;
    this.tvFolowNo1 = tvFolowNo1;
    this.tvFolowNo2 = tvFolowNo2;
    this.tvFolowNo3 = tvFolowNo3;
    this.tvPopularityNo1 = tvPopularityNo1;
    this.tvPopularityNo2 = tvPopularityNo2;
    this.tvPopularityNo3 = tvPopularityNo3;
    this.tvRankingNum = tvRankingNum;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters. The cast holds because DataBindingUtil returns the binding class for
    // R.layout.activity_popularity_list.
    return (ActivityPopularityListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_popularity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPopularityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller adds the returned root view itself.
    return (ActivityPopularityListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_popularity_list, null, false, component);
  }

  public static ActivityPopularityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPopularityListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from activity_popularity_list instead of inflating again.
    return (ActivityPopularityListBinding)bind(component, view, R.layout.activity_popularity_list);
  }
}
