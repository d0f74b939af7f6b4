/*
 * Binds coupon product cards that show a title, coupon amount, prices, shop and monthly sales.
 * Each row shows one of two shadow lines, chosen by position parity and optionally flipped by
 * isOther. A tap looks up the "/main/service" route through ARouter and hands the bean to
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
 * 新品推荐
 * */
public class ShopNewRecommandAdapter extends CommonAllAdapter<ShopTaoBean> {


    public ShopNewRecommandAdapter(Context mContext, List<ShopTaoBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_new_recommand;
    }


    @Override
    protected void convert(ViewHolder holder, ShopTaoBean bean, int position) {
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product),bean.getPictUrl(),7);

        // Even positions get the left line. With isOther set the choice flips: position 3 starts
        // as right, and the flag turns it into left.
        boolean isLeft = position % 2==0;
        if(isOther){
            isLeft = !isLeft;
        }
        //设置阴影方向
        holder.setVisible(R.id.line_left,isLeft)
                .setVisible(R.id.line_right,!isLeft)
                .setText(R.id.tv_productName,bean.getTitle())
                .setText(R.id.tv_couponNum,"券丨￥"+bean.getCouponAmount())
                .setText(R.id.tv_discountPrice,"￥"+bean.getDiscountPrice())
                .setText(R.id.tv_originPrice,"￥"+bean.getZkFinalPrice())
                .setText(R.id.tv_shopName,bean.getShopTitle())
                .setText(R.id.tv_salesNum,"月销"+bean.getVolume())
                .setOnClickListener(R.id.cl_content,(v)->{
                    ((MainService) ARouter.getInstance().build("/main/service").navigation()).startCouponDetails(bean);
                });
    }



    /**
     * Read at bind time only, so setOther affects rows bound afterwards; rows already on screen
     * keep their lines until they are bound again.
     */
    private boolean isOther = false;
    public void setOther(boolean other) {
        isOther = other;
    }
}
