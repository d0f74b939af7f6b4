/*
 * Binds latest questions into rows showing the title, the author's name and avatar, and a rounded
 * preview of the first resource when one exists. Every click goes through the MainService route.
 * The content area opens answer details, and the avatar and name open the author's personal
 * center. The to-answer link opens answer details and then the comment publisher for the same
 * question id.
 */
package com.dravomex.question.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.question.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/**
 * @ClassName QuestionNewAdapter
 * @Describe 提问页 - 最新问答
 */
public class QuestionNewAdapter extends CommonAllAdapter<CircleListBean> {

    public QuestionNewAdapter(Context context, List<CircleListBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_question_new;
    }

    @Override
    protected void convert(ViewHolder holder, CircleListBean resultsBean, int position) {
        // One listener is reused for both the avatar and the author name.
        View.OnClickListener avatarOnClickListener = v -> {
            ((MainService) ARouter.getInstance().build("/main/service").navigation())
                    .startPersonalCenter(resultsBean.getUser().getUserId());
        };

        // img_detail is shown only when the resources list is non-null and non-empty.
        holder
                .setText(R.id.tv_title, resultsBean.getTitle())
                .setText(R.id.tv_author, resultsBean.getUser().getUserName())


                .setOnClickListener(R.id.ll_content, v -> {
                    ((MainService) ARouter.getInstance().build("/main/service").navigation())
                            .startAnswerDetails(resultsBean.getId());
                })
                .setOnClickListener(R.id.img_author, avatarOnClickListener)
                .setOnClickListener(R.id.tv_author, avatarOnClickListener)
                .setOnClickListener(R.id.tv_toAnswer, v -> {
                    ((MainService) ARouter.getInstance().build("/main/service").navigation()).startAnswerDetails(resultsBean.getId());
                    ((MainService) ARouter.getInstance().build("/main/service").navigation()).startPublishComments2(resultsBean.getId(), "0");
                })

                .setVisible(R.id.img_detail, resultsBean.getResources() != null && resultsBean.getResources().size() > 0)
        ;

        GlideUtils.loadCircleImage(holder.getView(R.id.img_author), resultsBean.getUser().getAvatar());

        // This uses the same null-and-size check as the visibility above, so a preview is loaded
        // only into a visible view, taken from the first resource's ourl.
        if (resultsBean.getResources() != null && resultsBean.getResources().size() > 0)
            GlideUtils.loadConerImage(holder.getView(R.id.img_detail), resultsBean.getResources().get(0).getOurl(), 6);

    }

}
