/*
 * Binds coupon products: the picture, title and coupon amount, the discounted and original prices
 * passed through StringUtil.floatToInt, and the shop title. A tap resolves the "/main/service"
 * route through ARouter and calls startCouponDetails with the whole item.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class HostestProductAdapter extends CommonAllAdapter<ShopTaoBean> {
    public HostestProductAdapter(Context context, List<ShopTaoBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_hosest_product;
    }

    @Override
    protected void convert(ViewHolder holder, ShopTaoBean item, int position) {
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product), item.getPictUrl(), 6);
        holder.setText(R.id.tv_productName, item.getTitle())
                .setText(R.id.tv_couponNum, "券丨￥" + item.getCouponAmount())
                .setText(R.id.tv_discountPrice, "￥" + StringUtil.floatToInt(item.getDiscountPrice()))
                .setText(R.id.tv_originPrice, "￥" + StringUtil.floatToInt(Float.parseFloat(item.getZkFinalPrice())))
                .setText(R.id.tv_shopName, item.getShopTitle())
                .setOnClickListener(R.id.cl_content, v -> ((MainService) ARouter.getInstance().build("/main/service").navigation()).startCouponDetails(item));

    }
}
