/*
 * Binds coupon rows in one of three modes set by the constructor's type. Mode 2 lets the user pick
 * a coupon for checkout, mode 0 shows a usable coupon with a button into the mall route, and any
 * other value shows a spent coupon with a state stamp. convert builds the name and condition texts
 * from the threshold and discount, fills the shared views, then applies the background, visibility
 * and clicks for the mode.
 */
package com.dravomex.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.CouponBean;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.PayParams;

import java.util.List;

/**
 * @description：优惠券适配器
 */
public class CouponAdapter extends CommonAllAdapter<CouponBean> {

    /**
     * Fixed at construction, it picks the convert branch for every row, so one adapter instance
     * shows a single mode.
     */
    private int type;

    public CouponAdapter(Context context, List<CouponBean> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_coupon;
    }

    @Override
    protected void convert(ViewHolder holder, CouponBean multiItem, int position) {

        String couponCondition, couponName;
        // A threshold whose getFront text is exactly "0" gets the any-amount wording. Otherwise,
        // if getFront yields "100" for the threshold and "10" for the discount, the name becomes
        // 满100减10元 and the condition becomes 订单满100可用.
        if (StringUtil.getFront("" + multiItem.getAchieve()).equals("0")) {
            couponCondition = "消费任意金额可用";
            couponName = "星河商城优惠券";
        } else {
            couponCondition = "订单满" + StringUtil.getFront("" + multiItem.getAchieve()) + "可用";
            couponName = "满" + StringUtil.getFront("" + multiItem.getAchieve()) + "减" + StringUtil.getFront("" + multiItem.getDiscount()) + "元";
        }

        // substring(0, 10) keeps the first ten characters of endTime; an endTime shorter than that
        // throws StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_price, StringUtil.getFront("" + multiItem.getDiscount()))
                .setText(R.id.tv_name, couponName)
                .setText(R.id.tv_condition, couponCondition)
                .setText(R.id.tv_termOfValidity, "有效期至" + multiItem.getEndTime().substring(0, 10));

        if (type == 2) { //结算界面
            TextView tvToUse = (TextView) holder.getView(R.id.tv_toUse);
            tvToUse.setBackgroundResource(multiItem.getO() == 1 ? R.drawable.shape_solid_white_stroke_ff5c44_corner_11 : R.drawable.shape_solid_white_stroke_cc_corner_11);
            tvToUse.setTextColor(Color.parseColor(multiItem.getO() == 1 ? "#ff5a43" : "#999999"));
            tvToUse.setText(multiItem.getO() == 1 ? "立即使用" : "暂不可用");
            holder.setBackgroundRes(R.id.cl_content, multiItem.getO() == 1 ? R.mipmap.ic_bg_coupon_unused : R.mipmap.ic_bg_coupon_used)
                    .setVisible(R.id.img_couponState, false).setOnClickListener(R.id.cl_content, v -> {
                // Only when getO() is 1 does a tap choose the coupon: the discount and id go into
                // the PayParams singleton and the hosting screen closes, which needs mContext to
                // be an Activity. Any other value only shows a toast.
                if (multiItem.getO() == 1) {
                    PayParams.getInstance().setCouponNum(Float.parseFloat("" + multiItem.getDiscount()));
                    PayParams.getInstance().setCouponId(multiItem.getId());
                    ((Activity) mContext).finish();
                } else {
                    Toast.makeText(mContext, "金额不满足，请选择其他优惠券", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Type 0 hides the state image; any other type shows it, with the overdue icon when
            // getIsUse() is 0 and the used icon otherwise.
            holder.setBackgroundRes(R.id.cl_content, type == 0 ? R.mipmap.ic_bg_coupon_unused : R.mipmap.ic_bg_coupon_used)
                    .setVisible(R.id.tv_toUse, type == 0)
                    .setOnClickListener(R.id.tv_toUse, v -> ArouterUtils.navigation("/shop/selfOperatedMall"))
                    .setVisible(R.id.img_couponState, type == 0 ? false : true)
                    .setImageResource(R.id.img_couponState, multiItem.getIsUse() == 0 ? R.mipmap.ic_coupon_beoverdue : R.mipmap.ic_coupon_used);
        }
    }
}
