/*
 * Shows one circle post with its comments: init reads the post id and asks the presenter for the
 * post and for the first page of comments, and the presenter answers through updateDynamicDetail
 * and updateAnswerList. Until the post arrives, circleListBean is null, so the click handlers
 * check it before using it. The first media resource decides the layout: a URL ending in "mp4"
 * gets a video player, anything else gets an image pager with a counter. The like and follow
 * buttons call the presenter and only change local state in the result callbacks. Lifecycle
 * callbacks are passed on to the video player, and isPlay and isPause gate its release and
 * rotation.
 */
package com.dravomex.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.dravomex.circle.adapter.NewDynamicDetailAdapter;
import com.dravomex.circle.contract.NewDynamicDetailContract;
import com.dravomex.circle.databinding.ActivityNewDynamicDetailBinding;
import com.dravomex.circle.presenter.NewDynamicDetailPresenter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tong.lib.mvp.BaseMvpActivity;
import com.tong.lib.utils.SizeUtils;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.adapter.ImageFullAdapter;
import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.EmptyView;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.MsgParseUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/circle/newDynamicDetail")
public class NewDynamicDetailActivity extends BaseMvpActivity<NewDynamicDetailPresenter> implements NewDynamicDetailContract.View {
    private ActivityNewDynamicDetailBinding mBinding;
    /**
     * Comment page to request next; it starts at 1, is raised by load-more, and page 1 replaces
     * the list instead of appending.
     */
    private int pageNum = 1;
    private String id;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    private List<CommentBean> dataList = new ArrayList<>();
    private NewDynamicDetailAdapter detailAdapter;
    private EmptyView emptyView;
    /**
     * Null until updateDynamicDetail runs; the follow and like callbacks read and flip its flags
     * and counts.
     */
    private CircleListBean circleListBean;
    //是否已开始播放
    private boolean isPlay;
    //是否暂停
    private boolean isPause;

    /**
     * 视频横竖屏的工具类，横竖屏切换视频时对视频切屏的处理
     */
    private OrientationUtils orientationUtils;

    /**
     * The post id travels as the "id" extra, which init reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, NewDynamicDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new_dynamic_detail;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");

        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        detailAdapter = new NewDynamicDetailAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(detailAdapter);
        // Nested scrolling is turned off, so the list scrolls with its parent.
        mBinding.rlv.setNestedScrollingEnabled(false);

        emptyView = new EmptyView(getContext(), mBinding.rlv);

        // Both requests go out at once; the comment list does not wait for the post details.
        getP().getDynamicDetail(id);
        getP().getAnswerList(id, pageNum + "");

    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        // Avatar and author name open the same personal centre, and only when the user is logged
        // in and the post has loaded.
        mBinding.imgAuthor.setOnClickListener(view -> {
            if (ParamUtils.checkLogin() && circleListBean != null) {
                ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(circleListBean.getUserId());
            }
        });
        mBinding.tvAuthorName.setOnClickListener(view -> {
            if (ParamUtils.checkLogin() && circleListBean != null) {
                ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPersonalCenter(circleListBean.getUserId());
            }
        });
        // Only sends the request; the label and selected state change in updateFollowRusult once
        // the presenter reports success.
        mBinding.tvFollowState.setOnClickListener(view -> {
            if (ParamUtils.checkLogin() && circleListBean != null) {
                getP().editFans(circleListBean.getUserId());
            }
        });
        // The share image is the first resource's URL, or an empty string when the post has no
        // resources.
        mBinding.imgEllipis.setOnClickListener(view -> {
            if (circleListBean != null) {
                ArouterUtils.share("5", circleListBean.getId(), circleListBean.getContent(), circleListBean.getResources() != null && circleListBean.getResources().size() > 0 ? circleListBean.getResources().get(0).getOurl() : "", circleListBean.getUser().getUserId());
            }
        });

        // Pull-to-refresh is disabled, so load-more is the only paging trigger, and each trigger
        // asks for the next page number.
        mBinding.srl.setEnableRefresh(false).setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getP().getAnswerList(id, pageNum + "");
        });

        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based page into a one-based counter, so the third image of five
                // shows "3/5".
                mBinding.tvPictureNum.setText((position + 1) + "/" + circleListBean.getResources().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Liking and unliking send the same thumbup call, and the presenter result decides the
        // final state.
        mBinding.lbIsLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (ParamUtils.checkLogin() && circleListBean != null) {
                    getP().thumbup(circleListBean.getId());
                } else {
                    // Without a login or a loaded post, the button goes back to unliked, even from
                    // the unLiked callback.
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (ParamUtils.checkLogin() && circleListBean != null) {
                    getP().thumbup(circleListBean.getId());
                } else {
                    likeButton.setLiked(false);
                }
            }
        });

        // The bottom like button mirrors the top one, and updateThumbupRsult keeps both in sync.
        mBinding.lbIsLikeBottom.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (ParamUtils.checkLogin() && circleListBean != null) {
                    getP().thumbup(circleListBean.getId());
                } else {
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (ParamUtils.checkLogin() && circleListBean != null) {
                    getP().thumbup(circleListBean.getId());
                } else {
                    likeButton.setLiked(false);
                }
            }
        });

        mBinding.tvToComment.setOnClickListener(view -> {
            if (ParamUtils.checkLogin()) {
                // Request code 1 is what onActivityResult checks to take in the new comment or
                // reply.
                ARouter.getInstance().build("/main/publishComment2").withString("questionId", id).withString("type", "2").navigation(NewDynamicDetailActivity.this, 1);
            }
        });

        mBinding.imgShare.setOnClickListener(view -> {
            if (circleListBean != null) {
                ArouterUtils.share("5", circleListBean.getId(), circleListBean.getContent(), circleListBean.getResources() != null && circleListBean.getResources().size() > 0 ? circleListBean.getResources().get(0).getOurl() : "", circleListBean.getUser().getUserId());
            }
        });

    }

    @Override
    public void updateDynamicDetail(CircleListBean circleListBean) {
        // Stored first so that later clicks and result callbacks have a post to act on.
        this.circleListBean = circleListBean;

        //加载用户头像
        GlideUtils.loadCircleImage(mBinding.imgAuthor, circleListBean.getUser().getAvatar());
        //昵称
        mBinding.tvAuthorName.setText(circleListBean.getUser().getUserName());
        //称谓
        mBinding.tvAuthorNick.setText(NormalParamsUtils.getInstance().getNickFromCode(circleListBean.getUser().getLabelCode()));
        // The nick label is hidden when the code maps to an empty title.
        mBinding.tvAuthorNick.setVisibility(NormalParamsUtils.getInstance().getNickFromCode(circleListBean.getUser().getLabelCode()).equals("") ? View.GONE : View.VISIBLE);
        // The verification badge follows the nick label, shown exactly when the label is visible.
        mBinding.imgAuthenticationV.setVisibility(mBinding.tvAuthorNick.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        //是否关注
        mBinding.tvFollowState.setText(circleListBean.isIsFollow() ? "已关注" : "关注");
        mBinding.tvFollowState.setSelected(circleListBean.isIsFollow());
        // The adapter is given the author id and redrawn, so the comment rows can use it.
        detailAdapter.setAuthorUserId(circleListBean.getUser().getUserId());
        detailAdapter.notifyDataSetChanged();

        //显示视频或图片
        List<CircleListBean.ResourcesBean> resBeans = circleListBean.getResources();
        if (resBeans != null && resBeans.size() > 0) {
            // Only the first resource sets the container height and decides between video and
            // images.
            ViewGroup.LayoutParams layoutParams = mBinding.rlContent.getLayoutParams();
            //资源里的宽高很可能是0，需要处理
            float widthHeightScale = (float) resBeans.get(0).getHeight() / (float) resBeans.get(0).getWidth();
            //图片全屏展示
            int height = (int) ((float) SizeUtils.getScreenWeight() * widthHeightScale);
            // If both width and height are 0, the ratio is NaN and the cast gives 0, so the height
            // falls back to 130 before dp2px.
            if (height == 0) {
                height = 130;
            }
            // The file extension alone picks the player: a URL ending in "mp4" plays as video, and
            // the height is not capped.
            if (resBeans.get(0).getOurl().endsWith("mp4")) {
                layoutParams.height = SizeUtils.dp2px(height);
                initVideo(resBeans);
            } else {
                // Images are capped at 500 before conversion, so a computed 800 becomes
                // dp2px(500).
                layoutParams.height = SizeUtils.dp2px(height > 500 ? 500 : height);

                mBinding.vp.setVisibility(View.VISIBLE);
                mBinding.vp.setAdapter(new ImageFullAdapter(getContext(), resBeans, circleListBean.getUser().getUserName()));
                mBinding.tvPictureNum.setVisibility(View.VISIBLE);
                // Starts the counter at the first page; onPageSelected updates it when the user
                // swipes.
                mBinding.tvPictureNum.setText("1/" + resBeans.size());
            }
        }

        mBinding.tvContent.setVisibility(StringUtil.isEmpty(circleListBean.getContent()) ? View.GONE : View.VISIBLE);
        MsgParseUtils.parseString(getContext(), circleListBean.getContent(), mBinding.tvContent);
        mBinding.llIdentifier.setVisibility(circleListBean.getDynamicType() != null && !StringUtil.isEmpty(circleListBean.getDynamicType().getTitle()) ? View.VISIBLE : View.GONE);
        mBinding.tvIdentifier.setText(circleListBean.getDynamicType() == null ? "" : circleListBean.getDynamicType().getTitle());
        // Keeps the first ten characters of createTime, so the string must be at least ten
        // characters long.
        mBinding.tvDate.setText(circleListBean.getCreateTime().substring(0, 10));//截取前10位的日期部分
        mBinding.lbIsLike.setLiked(circleListBean.isIsThumbup());
        mBinding.tvLikeNum.setText(circleListBean.getThumbupCount());
        mBinding.tvCommentNum.setText(circleListBean.getAnswerCount());
        mBinding.tvAnswerCount.setText("共" + circleListBean.getAnswerCount() + "个评论");
        mBinding.lbIsLikeBottom.setLiked(circleListBean.isIsThumbup());
    }

    /**
     * Plays only the first resource's URL, with rotation off until the player reports it is
     * prepared.
     */
    private void initVideo(List<CircleListBean.ResourcesBean> resBeans) {
        mBinding.video.setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mBinding.video);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)//开启触摸控制
                .setRotateViewAuto(false)//不自动旋转
                .setAutoFullWithSize(true)//按视频尺寸决定全屏方向
                .setShowFullAnimation(true)
                .setCacheWithPlay(false)//不使用缓存
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks that playback has started; onDestroy and onConfigurationChanged
                        // check this flag.
                        isPlay = true;

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // When leaving full screen, the orientation goes back to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // While the player is locked, outside rotation is turned off, so
            // onConfigurationChanged does not flip the view.
            if (orientationUtils != null) {
                //配合下方的onConfigurationChanged
                orientationUtils.setEnable(!lock);
            }
        }).build(mBinding.video);

        // The second argument turns on the player's cache for this URL.
        mBinding.video.setUp(resBeans.get(0).getOurl(), true, "");
        mBinding.video.getBackButton().setVisibility(View.GONE);
        // Replaces the default full-screen handler with startWindowFullscreen, hiding the action
        // bar and status bar.
        mBinding.video.getFullscreenButton().setOnClickListener(view -> mBinding.video.startWindowFullscreen(getContext(), false, true));
        // Playback starts as soon as the post is shown, without waiting for a tap.
        mBinding.video.startPlayLogic();
    }

    @Override
    public void updateAnswerList(List<CommentBean> dataList) {
        // Load-more stays on only when a page brings exactly 20 items, so a page of 13 is treated
        // as the last.
        mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(dataList.size() == 20);

        if (pageNum == 1) {
            this.dataList.clear();
            // The empty view is attached on the first page, so an empty first page shows it.
            detailAdapter.setEmptyView(emptyView.getView());
        }
        // Later pages are appended after the rows already loaded.
        this.dataList.addAll(dataList);
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFollowRusult(boolean isSuccess) {
        if (isSuccess) {
            // Flips the follow flag locally instead of reloading the post, then refreshes the
            // label and selected state.
            circleListBean.setIsFollow(!circleListBean.isIsFollow());
            mBinding.tvFollowState.setText(circleListBean.isIsFollow() ? "已关注" : "关注");
            mBinding.tvFollowState.setSelected(circleListBean.isIsFollow());
        }
    }

    @Override
    public void updateThumbupRsult(boolean isSuccess) {
        if (isSuccess) {
            circleListBean.setIsThumbup(!circleListBean.isIsThumbup());
            // Adjusts the count by one in the new direction: "12" becomes "13" on like and "11" on
            // unlike, and a non-numeric count would throw NumberFormatException.
            int i = circleListBean.isIsThumbup() ? Integer.parseInt(circleListBean.getThumbupCount()) + 1 : Integer.parseInt(circleListBean.getThumbupCount()) - 1;
            circleListBean.setThumbupCount(i + "");
            mBinding.lbIsLike.setLiked(circleListBean.isIsThumbup());
            mBinding.tvLikeNum.setText(circleListBean.getThumbupCount());
            mBinding.lbIsLikeBottom.setLiked(circleListBean.isIsThumbup());
        } else {
            // On failure, both buttons are shown unliked whatever the previous state was.
            mBinding.lbIsLike.setLiked(false);
            mBinding.lbIsLikeBottom.setLiked(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait before the back press is handled.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        // If the player was in window full screen, this back press only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses the player before the activity pauses; onResume resumes it without seeking.
        mBinding.video.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Passing false resumes from the current position.
        mBinding.video.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10 carries a new top-level comment, and it goes to the top of the list.
        if (requestCode == 1 && resultCode == 10) {
            CommentBean answerBean = (CommentBean) data.getSerializableExtra("content");
            dataList.add(0, answerBean);
            detailAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == 20) {
            // Result 20 carries a reply; the position extra falls back to 0 when it is absent, so
            // the reply goes to the first comment.
            int itemPositon = data.getIntExtra("position", 0);
            CommentBean.ReplaysBean replaysBean = (CommentBean.ReplaysBean) data.getSerializableExtra("content");
            // The reply count and the reply list are updated together, so the row shows the new
            // total and the new reply.
            dataList.get(itemPositon).setReplayCount(dataList.get(itemPositon).getReplayCount() + 1);
            dataList.get(itemPositon).getReplays().add(replaysBean);
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if playback reached onPrepared.
        if (isPlay) {
            mBinding.video.getCurrentPlayer().release();
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation drives full screen only while playing and not paused; a paused or unstarted
            // video ignores configuration changes.
            mBinding.video.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
