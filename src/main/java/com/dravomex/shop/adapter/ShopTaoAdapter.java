/*
 * Binds coupon product rows with a title, coupon amount, discounted and final prices, shop name
 * and monthly sales, without the shadow alternation used by ShopNewRecommandAdapter. A tap
 * resolves the "/main/service" route through ARouter and passes the bean to
 * MainService.startCouponDetails.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.service.MainService;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/*
* 拉新专享
* */
public class ShopTaoAdapter extends CommonAllAdapter<ShopTaoBean> {


    public ShopTaoAdapter(Context mContext, List<ShopTaoBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_tao;
    }


    @Override
    protected void convert(ViewHolder holder, ShopTaoBean bean, int position) {
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product),bean.getPictUrl(),6);

        // Values are joined to their prefixes unformatted, so a null getter result shows as the
        // text "null" after the prefix.
        holder.setText(R.id.tv_productName,bean.getTitle())
                .setText(R.id.tv_couponNum,"券丨￥"+bean.getCouponAmount())
                .setText(R.id.tv_discountPrice,"￥"+bean.getDiscountPrice())
                .setText(R.id.tv_originPrice,"￥"+bean.getZkFinalPrice())
                .setText(R.id.tv_shopName,bean.getShopTitle())
                .setText(R.id.tv_salesNum,"月销"+bean.getVolume())
                .setOnClickListener(R.id.cl_content,(v)->{
                    ((MainService) ARouter.getInstance().build("/main/service").navigation()).startCouponDetails(bean);
                });
    }
}
