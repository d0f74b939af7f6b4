/*
 * Binds hot questions into rows built around each question's preferred answer: its author's
 * avatar, name, text and authentication badges. Each row also shows the question title, its answer
 * count and a preview of the first resource. Tapping the avatar opens the answerer's personal
 * center through the MainService route, and the badge images are chosen from the answerer's
 * auth_status.
 */
package com.dravomex.question.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.question.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/**
 * @ClassName QuestionHotAdapter
 * @Describe 提问页 - 热点问答
 */
public class QuestionHotAdapter extends CommonAllAdapter<QuestionsBean> {
    public QuestionHotAdapter(Context context, List<QuestionsBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_question_hot;
    }

    @Override
    protected void convert(ViewHolder holder, QuestionsBean questionsBean, int position) {
        GlideUtils.loadCircleImageSmallSize(holder.getView(R.id.img_author), questionsBean.getPreferredAnswer().getAvatar());

        // Both badge views show for any auth_status other than "0", and their images are set in
        // the switch below. The play icon appears only when the first resource's ourl ends with
        // mp4, so an image resource leaves it hidden.
        holder
                .setText(R.id.tv_title, questionsBean.getTitle())

                .setOnClickListener(R.id.img_author, v -> {
                    ((MainService) ARouter.getInstance().build("/main/service").navigation())
                            .startPersonalCenter(questionsBean.getPreferredAnswer().getUser_id());
                })
                .setText(R.id.tv_author, questionsBean.getPreferredAnswer().getUser_name())
                .setVisible(R.id.img_authorAuthentication2, !questionsBean.getPreferredAnswer().getAuth_status().equals("0"))
                .setVisible(R.id.img_authentication, !questionsBean.getPreferredAnswer().getAuth_status().equals("0"))

                .setText(R.id.tv_content, questionsBean.getPreferredAnswer().getContent())

                .setVisible(R.id.img_content, questionsBean.getResources().size() > 0)
                .setVisible(R.id.img_videoPlay, questionsBean.getResources().size() > 0 && questionsBean.getResources().get(0).getOurl().endsWith("mp4"))
                .setText(R.id.tv_numState, questionsBean.getAnswerCount() + "个回答");

        // The first resource is loaded even when it is a video, and its url is passed to the image
        // loader unchanged.
        if (questionsBean.getResources().size() > 0) {
            String imageUrl = questionsBean.getResources().get(0).getOurl();
            GlideUtils.loadImage(holder.getView(R.id.img_content), imageUrl);
        }

        // auth_status "1", "2" and "3" each pick a matching pair of large and small badge images.
        // "0" and any other value leave the images untouched, and for "0" the views also stay
        // hidden.
        switch (questionsBean.getPreferredAnswer().getAuth_status()) {
            case "0":
                //未认证

                break;
            case "1":
                holder
                        .setImageResource(R.id.img_authorAuthentication2, R.mipmap.ic_circle_authentication_master_green)
                        .setImageResource(R.id.img_authentication, R.mipmap.ic_circle_authentication_green);

                break;
            case "2":
                holder
                        .setImageResource(R.id.img_authorAuthentication2, R.mipmap.ic_circle_authentication_master)
                        .setImageResource(R.id.img_authentication, R.mipmap.ic_circle_authentication);
                break;
            case "3":
                holder
                        .setImageResource(R.id.img_authorAuthentication2, R.mipmap.ic_authentication_status_3)
                        .setImageResource(R.id.img_authentication, R.mipmap.ic_authentication_status_3_small);
                break;
        }
    }
}
