/*
 * Binds header tiles that show each entry's name and the icon loaded from its link-icon URL, with
 * no click handling of their own.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.circle.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.circle.EncyclopediasBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class EncyclopediasHeadAdapter extends CommonAllAdapter<EncyclopediasBean> {
    public EncyclopediasHeadAdapter(Context context, List<EncyclopediasBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_encyclopedias_head;
    }

    @Override
    protected void convert(ViewHolder holder, EncyclopediasBean bean, int position) {
        holder.setText(R.id.tv_name,bean.getName());
        // The icon is loaded without rounding, unlike the cards in the article list.
        GlideUtils.loadImage((ImageView) holder.getView(R.id.img),bean.getLinkIcon());
    }
}
