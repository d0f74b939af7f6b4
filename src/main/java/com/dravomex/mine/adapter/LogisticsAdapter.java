/*
 * Binds one tracking step per row, with its time and status, and draws a vertical timeline from
 * connector lines whose visibility depends on the row's position.
 */
package com.dravomex.mine.adapter;

import android.content.Context;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.LogisticsBean;

import java.util.List;

/**
 * @description: 物流详情
 */
public class LogisticsAdapter extends CommonAllAdapter<LogisticsBean.ResultBean.ListBean> {

    public LogisticsAdapter(Context context, List<LogisticsBean.ResultBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_logistics;
    }

    @Override
    protected void convert(ViewHolder holder, LogisticsBean.ResultBean.ListBean multiItem, int position) {
        // The top segment shows only on row 0, and the lower line is hidden on the last row, so a
        // single-item list shows the top segment and no lower line.
        holder.setText(R.id.tv_date, multiItem.getTime())
                .setText(R.id.tv_info, multiItem.getStatus())
                .setVisible(R.id.line_topLeft, position == 0)
                .setVisible(R.id.line_left, position != mDatas.size() - 1);
    }
}
