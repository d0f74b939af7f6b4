/*
 * Binds followed-feed items into list rows that show either an answer to a question or a newly
 * asked question, depending on the item's show type. convert fills each row from its
 * CircleListBean and wires clicks that resolve the MainService route to open a personal center,
 * answer details or the comment publisher. For answer rows a LikeButton mirrors the answer's
 * thumbmp flag. Toggling it updates the button, the label and the bean in place, and then thumbup
 * sends the request in the background.
 */
package com.dravomex.question.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.question.R;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * @ClassName QuestionFollowAdapter
 * @Describe 提问页 - 我的关注
 */
public class QuestionFollowAdapter extends CommonAllAdapter<CircleListBean> {
    public QuestionFollowAdapter(Context context, List<CircleListBean> data) {
        super(context, data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.rlv_question_follow;
    }

    @Override
    protected void convert(ViewHolder holder, CircleListBean bean, int position) {
        GlideUtils.loadCircleImage(holder.getView(R.id.img_author), bean.getUser().getAvatar());

        // One listener is shared by the avatar image and the author name, so tapping either opens
        // the poster's personal center.
        View.OnClickListener avatarOnClickListener = v -> {
            ((MainService) ARouter.getInstance().build("/main/service").navigation())
                    .startPersonalCenter(bean.getUser().getUserId());
        };

        // The to-answer link shows for every show type except 0, the answered case, and the whole
        // content area opens answer details for the item id.
        holder
                .setOnClickListener(R.id.img_author, avatarOnClickListener)
                .setOnClickListener(R.id.tv_author, avatarOnClickListener)
                .setText(R.id.tv_author, bean.getUser().getUserName())
                .setVisible(R.id.tv_toAnswer, bean.getShowType() != 0)

                .setText(R.id.tv_content, bean.getTitle())

                .setOnClickListener(R.id.cl_content, v -> {
                    ((MainService) ARouter.getInstance().build("/main/service").navigation())
                            .startAnswerDetails(bean.getId());
                })
        ;

        //回答了问题
        if (bean.getShowType() == 0) {
            // Show type 0 is an answer row: it shows the answer text and bottom bar, and both
            // comment targets launch answer details and then the comment publisher for the same
            // id.
            holder
                    .setText(R.id.tv_answerType, "回答了问题")

                    .setVisible(R.id.img_content, bean.getResources().size() > 0)
                    .setVisible(R.id.ll_answer, true)
                    .setVisible(R.id.cl_bottom, true)
                    .setText(R.id.tv_answer, bean.getAnswer().getContent())
                    .setOnClickListener(R.id.img_comment, v -> {
                        ((MainService) ARouter.getInstance().build("/main/service").navigation())
                                .startAnswerDetails(bean.getId());
                        ((MainService) ARouter.getInstance().build("/main/service").navigation())
                                .startPublishComments2(bean.getId(), "0");
                    })
                    .setOnClickListener(R.id.tv_commentNum, v -> {
                        ((MainService) ARouter.getInstance().build("/main/service").navigation())
                                .startAnswerDetails(bean.getId());
                        ((MainService) ARouter.getInstance().build("/main/service").navigation())
                                .startPublishComments2(bean.getId(), "0");
                    })
            ;

            // This repeats the size check because img_content is only made visible for a non-empty
            // list, and get(0) on an empty list would throw.
            if (bean.getResources().size() > 0)
                GlideUtils.loadImage(holder.getView(R.id.img_content), bean.getResources().get(0).getOurl());

            LikeButton lbIsLike = holder.getView(R.id.lb_isLike);
            // Recycled rows keep the previous item's button state, so each bind resets the like
            // state and its label from the bean.
            lbIsLike.setLiked(bean.getAnswer().isThumbmp());
            holder.setText(R.id.tv_likeNum, bean.getAnswer().isThumbmp() ? "已点赞" : "点赞");
            lbIsLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // When not logged in, login is opened and the button is forced back to
                    // unliked, undoing the toggle from the tap.
                    if (!ParamUtils.isLogin()) {
                        ((MainService) ARouter.getInstance().build("/main/service").navigation()).startLogin();
                        lbIsLike.setLiked(false);

                        return;
                    }
                    lbIsLike.setLiked(true);
                    holder.setText(R.id.tv_likeNum, "已点赞");
                    // Writing the flag into the bean keeps the new state when the row is rebound
                    // after scrolling.
                    bean.getAnswer().setThumbmp(true);
                    // The request goes out after the UI has already changed, and the success
                    // callback leaves the row as it is.
                    QuestionFollowAdapter.this.thumbup(position, bean.getAnswer().getId());

                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!ParamUtils.isLogin()) {
                        ((MainService) ARouter.getInstance().build("/main/service").navigation()).startLogin();
                        // This uses the same login check as liked, so a logged-out tap always
                        // leaves the button unliked.
                        lbIsLike.setLiked(false);

                        return;
                    }
                    lbIsLike.setLiked(false);
                    holder.setText(R.id.tv_likeNum, "点赞");
                    bean.getAnswer().setThumbmp(false);
                    // Unliking sends exactly the same thumbup request and parameters as liking,
                    // and no separate unlike call is made.
                    QuestionFollowAdapter.this.thumbup(position, bean.getAnswer().getId());
                }
            });
        }
        //提出了问题
        else {
            // Any other show type is an asked question, so the answer block and bottom bar are
            // hidden again in case a recycled answer row left them visible.
            holder
                    .setText(R.id.tv_answerType, "提出了问题")
                    .setVisible(R.id.ll_answer, false)
                    .setVisible(R.id.cl_bottom, false);

        }
    }

    //点赞
    private void thumbup(int position, String id) {
        // The request starts from the common parameter map and adds type "0" before posting
        // thumbup for the answer id.
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        params.put("type", "0");

        // The call runs on the IO scheduler and delivers its result to the main thread.
        RetrofitUtils.init().thumbup(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                    }


                });
    }
}
