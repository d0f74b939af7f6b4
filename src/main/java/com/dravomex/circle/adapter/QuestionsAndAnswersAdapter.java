/*
 * Binds each question to a row of rlv_questions_and_answers, showing the title, the first attached
 * resource and, when present, the preferred answer's author, text, counts and verification badges.
 * Tapping the author avatar gets MainService from ARouter at "/main/service" and opens that
 * author's personal center. The resources list is read directly for its size, so it must be
 * non-null for every bean.
 */
package com.dravomex.circle.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class QuestionsAndAnswersAdapter extends CommonAllAdapter<QuestionsBean> {

    public QuestionsAndAnswersAdapter(Context context, List<QuestionsBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_questions_and_answers;
    }

    @Override
    protected void convert(ViewHolder holder, QuestionsBean bean, int position) {
        // The avatar load starts only when both the preferred answer and its avatar exist;
        // otherwise no image request is made for this row.
        if (bean.getPreferredAnswer() != null && bean.getPreferredAnswer().getAvatar() != null) {
            GlideUtils.loadCircleImageSmallSize(holder.getView(R.id.img_author), bean.getPreferredAnswer().getAvatar());
        }
        // The content image shows when there is at least one resource. The play icon also needs
        // the first resource URL to end in "mp4": "a/clip.mp4" shows it, "a/pic.jpg" does not.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setOnClickListener(R.id.img_author, view -> {
                    // The answer is read again when the tap happens, so for a question with no
                    // preferred answer the tap does nothing.
                    if (bean.getPreferredAnswer() == null) {
                        return;
                    }
                    MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
                    service.startPersonalCenter(bean.getPreferredAnswer().getUser_id());
                } )
                .setVisible(R.id.img_content, bean.getResources().size() > 0)
                .setVisible(R.id.img_videoPlay, bean.getResources().size() > 0 && bean.getResources().get(0).getOurl().endsWith("mp4"));
        if (bean.getPreferredAnswer() != null) {
            // An auth_status of "0" hides both badges and any other value shows them. The count
            // line joins the like and reply counts, so 5 and 2 give "5个点赞 2个回答".
            holder.setText(R.id.tv_author, bean.getPreferredAnswer().getUser_name())
                    .setText(R.id.tv_content, bean.getPreferredAnswer().getContent())
                    .setVisible(R.id.img_authorAuthentication2, !bean.getPreferredAnswer().getAuth_status().equals("0"))
                    .setVisible(R.id.img_authentication, !bean.getPreferredAnswer().getAuth_status().equals("0"))
                    .setText(R.id.tv_numState, bean.getPreferredAnswer().getThumbmp_count() + "个点赞 " + bean.getPreferredAnswer().getReplayCount() + "个回答");
        }
        if (bean.getResources().size() > 0) {
            GlideUtils.loadImage(holder.getView(R.id.img_content), bean.getResources().get(0).getOurl());
        }
        if (bean.getPreferredAnswer() != null) {
            // Statuses "1", "2" and "3" each choose a large and a small badge image. Any other
            // status that is not "0" leaves the badges visible with the images they already had.
            switch (bean.getPreferredAnswer().getAuth_status()) {
                case "1":
                    holder.setImageResource(R.id.img_authorAuthentication2, R.mipmap.ic_circle_authentication_master_green)
                            .setImageResource(R.id.img_authentication, R.mipmap.ic_circle_authentication_green);
                    break;
                case "2":
                    holder.setImageResource(R.id.img_authorAuthentication2, R.mipmap.ic_circle_authentication_master)
                            .setImageResource(R.id.img_authentication, R.mipmap.ic_circle_authentication);
                    break;
                case "3":
                    holder.setImageResource(R.id.img_authorAuthentication2, R.mipmap.ic_authentication_status_3)
                            .setImageResource(R.id.img_authentication, R.mipmap.ic_authentication_status_3_small);
                    break;
                default:
                    break;
            }
        }
    }
}
