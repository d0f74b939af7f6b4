/*
 * Shows one rounded-corner image per goods entry of an order, taken from the first spec's icon,
 * for the horizontal strip that OrderAdapter builds.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.OrderBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class OrderImageAdapter extends CommonAllAdapter<OrderBean.GoodsBean> {

    public OrderImageAdapter(Context context, List<OrderBean.GoodsBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_order_image;
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean.GoodsBean goodBean, int pos) {
        ImageView img = holder.getView(R.id.img);
        // The corner value 7 is passed to GlideUtils, and getGoodsSpecs() must have at least one
        // entry.
        GlideUtils.loadConerImage(img, goodBean.getGoodsSpecs().get(0).getIcon(), 7);
    }
}
