/*
 * Binds each hot topic to a row by loading its icon with rounded corners and showing its title
 * wrapped in "#" along with a participant count. Tapping the row opens the topic detail screen
 * with the topic's id and title.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.circle.R;
import com.dravomex.circle.activity.TopicDetailActivity;
import com.tong.lib.adapter.recyclerview.CommonAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.circle.HotTopicBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class CircleHotAdapter extends CommonAdapter<HotTopicBean> {


    public CircleHotAdapter(Context context, List<HotTopicBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_circle_hot;
    }

    @Override
    protected void convert(ViewHolder holder, HotTopicBean bean, int position) {
        // The trailing 6 is the corner size passed to the loader, so hot-topic icons are rounded
        // slightly more than the list images, which use 5.
        GlideUtils.loadConerImageCenterSize((ImageView) holder.getView(R.id.img),bean.getIcon(),6);
        // Builds display strings directly, so a title "Run" shows as "#Run#" and a joinNum of 12
        // shows as "12人参与".
        holder.setText(R.id.tv_content,"#" + bean.getTitle() + "#")
                .setText(R.id.tv_joinNum,bean.getJoinNum() + "人参与")
                .setOnClickListener(R.id.rl_content, v -> TopicDetailActivity.start(mContext,bean.getId(),bean.getTitle()));
    }
}
