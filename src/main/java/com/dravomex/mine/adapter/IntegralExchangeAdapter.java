/*
 * Binds points-mall product cards and opens IntegralProductActivity on tap, passing the product id
 * and the value held in integralNum.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.mine.R;
import com.dravomex.mine.activity.IntegralProductActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.IntegralGoodsBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/**
 * @description: 积分兑换
 */
public class IntegralExchangeAdapter extends CommonAllAdapter<IntegralGoodsBean> {

    /**
     * Stays 0 until setIntegralNum is called. The click lambda reads this field at tap time, not
     * at bind time, so a later set also applies to rows already on screen without a refresh.
     */
    private int integralNum;

    public IntegralExchangeAdapter(Context context, List<IntegralGoodsBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_integral_exchange;
    }

    @Override
    protected void convert(ViewHolder holder, IntegralGoodsBean multiItem, int position) {
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product), multiItem.getIcon(), 7);
        holder.setText(R.id.tv_productName, multiItem.getTitle())
                .setText(R.id.tv_integralNum, multiItem.getNeeded())
                .setOnClickListener(R.id.cl_content, v -> IntegralProductActivity.start(mContext, multiItem.getId(), integralNum));
    }

    /**
     * No notifyDataSetChanged is needed, because no displayed view depends on this value.
     */
    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }
}
