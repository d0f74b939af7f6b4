/*
 * Binds goods categories as a circular icon with a title. Tapping the item opens
 * SelfGoodsTypeActivity with an empty first argument and the category's id.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.SelfGoodsTypeActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class GoodsTypeAdapter extends CommonAllAdapter<IntegralGoodsBean> {
    public GoodsTypeAdapter(Context context, List<IntegralGoodsBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_goods_type;
    }

    @Override
    protected void convert(ViewHolder holder, IntegralGoodsBean item, int position) {
        ImageView imageView = holder.getView(R.id.img);
        GlideUtils.loadCircleImage(imageView, item.getIcon());
        holder.setText(R.id.tv_content, item.getTitle())
                .setOnClickListener(R.id.ll_content, v -> SelfGoodsTypeActivity.start(mContext, "", item.getId()));
    }
}
