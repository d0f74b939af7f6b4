/*
 * Binds a points-exchange history row: the date, plus the icon, title and points cost of the first
 * exchanged item, with the needed amount shown after a minus sign.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.ExchangeHistoryBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/**
 * @description: 积分兑换记录
 */
public class ExchangeHistoryAdapter extends CommonAllAdapter<ExchangeHistoryBean> {

    public ExchangeHistoryAdapter(Context context, List<ExchangeHistoryBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_exchange_history;
    }

    @Override
    protected void convert(ViewHolder holder, ExchangeHistoryBean multiItem, int position) {
        // Only element 0 of getExchangeMateriels is shown, and an empty list throws
        // IndexOutOfBoundsException here, so each record needs at least one item.
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product), multiItem.getExchangeMateriels().get(0).getIcon(), 3);
        holder.setText(R.id.tv_date, multiItem.getExchangeTime())
                .setText(R.id.tv_productName, multiItem.getExchangeMateriels().get(0).getTitle())
                .setText(R.id.tv_integralNum, "-" + multiItem.getExchangeMateriels().get(0).getNeeded() + "积分");
    }
}
