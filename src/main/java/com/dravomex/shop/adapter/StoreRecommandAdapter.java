/*
 * Binds ShopTaoBean items to product cards showing a picture, title, coupon amount, discounted
 * price and original price. Tapping a card opens coupon details through the "/main/service" route.
 * A flag set from outside shows or hides two side lines on every card.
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

public class StoreRecommandAdapter extends CommonAllAdapter<ShopTaoBean> {
    /**
     * Read on each bind and false until setMarginLeftRight is called, so set it before the list
     * first binds; rows already shown keep the old value until they are rebound.
     */
    private boolean isMarginLeftRight;

    public StoreRecommandAdapter(Context context, List<ShopTaoBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_store_recommand;
    }

    @Override
    protected void convert(ViewHolder holder, ShopTaoBean s, int position) {
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product), s.getPictUrl(), 4);
        // getZkFinalPrice text goes through Float.parseFloat, which throws NullPointerException
        // for null and NumberFormatException for non-numeric text. The ARouter navigation result
        // is cast to MainService, so the route must resolve to that type.
        holder.setVisible(R.id.line_left, isMarginLeftRight)
                .setVisible(R.id.line_right, isMarginLeftRight)
                .setText(R.id.tv_productName, s.getTitle()).
                setText(R.id.tv_couponNum, "券丨￥" + s.getCouponAmount()).
                setText(R.id.tv_discountPrice, "￥" + StringUtil.floatToInt(s.getDiscountPrice()))
                .setText(R.id.tv_originPrice, "￥" + StringUtil.floatToInt(Float.parseFloat(s.getZkFinalPrice())))
                .setOnClickListener(R.id.cl_content, v -> ((MainService) ARouter.getInstance().build("/main/service").navigation()).startCouponDetails(s));
    }

    public void setMarginLeftRight(boolean isMarginLeftRight) {
        this.isMarginLeftRight = isMarginLeftRight;
    }
}
