/*
 * Binds one points-history row with its remark, date and signed amount, and hides the bottom
 * divider on the last row.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.IntegralHistoryBean;

import java.util.List;

/**
 * @description: 积分记录
 */
public class IntegralDetailAdapter extends CommonAllAdapter<IntegralHistoryBean> {

    public IntegralDetailAdapter(Context context, List<IntegralHistoryBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_integral_detail;
    }

    @Override
    protected void convert(ViewHolder holder, IntegralHistoryBean multiItem, int position) {
        // getAddIntegral is parsed as an int only to pick the colour: "15" or "0" give #50b26a,
        // "-20" gives #FF6325, and a non-numeric string throws NumberFormatException. The divider
        // check uses mDatas.size() - 1 at bind time.
        holder.setText(R.id.tv_name, multiItem.getRemark())
                .setText(R.id.tv_date, multiItem.getObtainDate())
                .setText(R.id.tv_integralNum, multiItem.getAddIntegral() + "积分")
                .setTextColor(R.id.tv_integralNum, Color.parseColor(Integer.parseInt(multiItem.getAddIntegral()) >= 0 ? "#50b26a" : "#FF6325"))
                .setVisible(R.id.line_bottom, position != mDatas.size() - 1);
    }
}
