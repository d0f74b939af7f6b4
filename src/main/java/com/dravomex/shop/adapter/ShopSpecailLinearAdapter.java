/*
 * Binds compact brand rows: a background image from iconV2, the brand name and the remark. Unlike
 * ShopSpecailAdapter, there is no nested product list.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.ShopDetailActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/*
* 品牌特惠长条品牌适配器
* */
public class ShopSpecailLinearAdapter extends CommonAllAdapter<ShopBean.ShopBrandBean> {

    public ShopSpecailLinearAdapter(Context mContext, List<ShopBean.ShopBrandBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_specail_linear;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean.ShopBrandBean bean, int position) {
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_bg),bean.getIconV2(),6);

        // A tap anywhere on rl_content passes the whole brand bean to ShopDetailActivity, not just
        // an id.
        holder.setText(R.id.tv_shopName,bean.getName())
                .setText(R.id.tv_remark,bean.getRemark())
                .setOnClickListener(R.id.rl_content,(v)->ShopDetailActivity.start(mContext,bean));
    }

}
