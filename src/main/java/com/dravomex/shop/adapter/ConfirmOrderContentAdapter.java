/*
 * Binds one cart line inside a shop group of the confirmation list: the spec icon with 3-unit
 * corners, the goods title, the spec title, the final price to two decimals and the quantity
 * prefixed by "x". ConfirmOrderAdapter creates one of these for each group.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopCartBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class ConfirmOrderContentAdapter extends CommonAllAdapter<ShopCartBean.ShopCartsBean> {
    public ConfirmOrderContentAdapter(Context context, List<ShopCartBean.ShopCartsBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_confirm_order_content;
    }

    @Override
    protected void convert(ViewHolder holder, ShopCartBean.ShopCartsBean item, int position) {
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product), item.getShopGoodsSpecs().getIcon(), 3);
        // Every text comes from the nested goods and spec objects, so both must be present on each
        // line or binding throws NullPointerException.
        holder.setText(R.id.tv_productName, item.getShopGoods().getTitle())
                .setText(R.id.tv_specifications, "规格：" + item.getShopGoodsSpecs().getTitle())
                .setText(R.id.tv_price, "￥" + StringUtil.formatTwoDecimalPlaces(item.getShopGoodsSpecs().getFinalPrice()))
                .setText(R.id.tv_productNum, "x" + item.getNum());
    }
}
