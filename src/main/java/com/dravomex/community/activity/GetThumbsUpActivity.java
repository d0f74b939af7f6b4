/*
 * Fills BaseListActivity with the likes fetched by findThumbupList. Each row shows the liker's
 * avatar, name and time, and the liked content.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.community.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.CommentBean;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.GlideUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The likes the user's dynamics, questions and comments got, the last first: who liked what; a
 * row opens the dynamic or the question.
 */
public class GetThumbsUpActivity extends BaseListActivity<CommentBean> {

    @Override
    protected String title() {
        return "获赞";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new CommonAllAdapter<CommentBean>(getContext(), dataList) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_megcenter_list;
            }

            @Override
            protected void convert(ViewHolder holder, CommentBean bean, int position) {
                // The liker comes from bean.getUser() for both avatar and name, and the content is
                // prefixed with 赞了你：.
                GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.cir_item_msgzx_img), bean.getUser().getAvatar());
                holder.setText(R.id.tv_item_msgzx_uname, bean.getUser().getUserName())
                        .setText(R.id.tv_item_msgzx_date, bean.getCreateTime())
                        .setText(R.id.tv_item_msgzx_content, "赞了你：" + bean.getContent());
                holder.itemView.setOnClickListener(v -> {
                    // The target is chosen by the id's prefix. An id starting with "q", such as
                    // "q12", opens AnswerDetailsActivity with that id; any other id opens the
                    // dynamic's detail page through ArouterUtils.
                    if (bean.getId().startsWith("q")) {
                        startActivity(new Intent(getContext(), AnswerDetailsActivity.class).putExtra("id", bean.getId()));
                    } else {
                        ArouterUtils.newDynamicDitails(bean.getId());
                    }
                });
            }
        };
    }

    @Override
    protected Observable<BaseRespone<List<CommentBean>>> load(Map<String, String> map) {
        // No parameters are added; the map is sent as BaseListActivity passes it.
        return RetrofitUtils.init().findThumbupList(map);
    }
}
