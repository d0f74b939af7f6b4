/*
 * Gives typed, final references to the 26 views of the activity_new_dynamic_detail layout: seven
 * ImageViews, eleven TextViews, two LikeButtons, a LinearLayout, a RelativeLayout, a RecyclerView,
 * a SmartRefreshLayout, a StandardGSYVideoPlayer and a ViewPager. The static inflate and bind
 * overloads all resolve that layout resource through DataBindingUtil or ViewDataBinding.bind. They
 * use DataBindingUtil.getDefaultComponent() when no component is passed. A concrete subclass finds
 * each view and passes it to the protected constructor. Callers then drive the views through these
 * fields directly, because the class declares no binding variables.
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
import androidx.viewpager.widget.ViewPager;

import com.dravomex.circle.R;
import com.like.LikeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityNewDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAuthenticationV;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgEllipis;

  @NonNull
  public final ImageView imgShare;

  /**
   * lbIsLike and lbIsLikeBottom are two separate LikeButton instances. Nothing here keeps their
   * liked state in step, so code that changes one must set the other itself.
   */
  @NonNull
  public final LikeButton lbIsLike;

  @NonNull
  public final LikeButton lbIsLikeBottom;

  @NonNull
  public final LinearLayout llIdentifier;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorNick;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvIdentifier;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPictureNum;

  @NonNull
  public final TextView tvToComment;

  /**
   * Player view from the GSYVideoPlayer library. This class only holds the reference and never
   * starts, pauses or releases playback.
   */
  @NonNull
  public final StandardGSYVideoPlayer video;

  /**
   * This class sets no adapter on this ViewPager.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass views in
   * exactly this sequence. The types alone do not catch a swap between two views of the same type,
   * such as imgAuthor and imgBack, or tvDate and tvContent.
   */
  protected ActivityNewDynamicDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAuthenticationV, ImageView imgAuthor, ImageView imgBack,
      ImageView imgCamera, ImageView imgComment, ImageView imgEllipis, ImageView imgShare,
      LikeButton lbIsLike, LikeButton lbIsLikeBottom, LinearLayout llIdentifier,
      RelativeLayout rlContent, RecyclerView rlv, SmartRefreshLayout srl, TextView tvAnswerCount,
      TextView tvAuthorName, TextView tvAuthorNick, TextView tvCommentNum, TextView tvContent,
      TextView tvDate, TextView tvFollowState, TextView tvIdentifier, TextView tvLikeNum,
      TextView tvPictureNum, TextView tvToComment, StandardGSYVideoPlayer video, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAuthenticationV = imgAuthenticationV;
    this.imgAuthor = imgAuthor;
    this.imgBack = imgBack;
    this.imgCamera = imgCamera;
    this.imgComment = imgComment;
    this.imgEllipis = imgEllipis;
    this.imgShare = imgShare;
    this.lbIsLike = lbIsLike;
    this.lbIsLikeBottom = lbIsLikeBottom;
    this.llIdentifier = llIdentifier;
    this.rlContent = rlContent;
    this.rlv = rlv;
    this.srl = srl;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorNick = tvAuthorNick;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFollowState = tvFollowState;
    this.tvIdentifier = tvIdentifier;
    this.tvLikeNum = tvLikeNum;
    this.tvPictureNum = tvPictureNum;
    this.tvToComment = tvToComment;
    this.video = video;
    this.vp = vp;
  }

  @NonNull
  public static ActivityNewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the tree is added to root. The cast holds because DataBindingUtil
    // returns the binding class matched to R.layout.activity_new_dynamic_detail.
    return (ActivityNewDynamicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view.
    return (ActivityNewDynamicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_dynamic_detail, null, false, component);
  }

  public static ActivityNewDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewDynamicDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view instead of creating new views. For the cast to hold, the view
    // must come from activity_new_dynamic_detail.
    return (ActivityNewDynamicDetailBinding)bind(component, view, R.layout.activity_new_dynamic_detail);
  }
}
