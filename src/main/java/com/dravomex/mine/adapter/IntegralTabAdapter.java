/*
 * Renders string tab labels and marks one of them through the view's selected state.
 */
package com.dravomex.mine.adapter;

import android.content.Context;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @description: 积分商城--兑换商城
 */
public class IntegralTabAdapter extends CommonAllAdapter<String> {

    /**
     * Index of the highlighted tab. 0 highlights the first label before any call to setSelectNum,
     * and an index outside the list highlights none.
     */
    private int selectNum = 0;

    public IntegralTabAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_integral_tab;
    }

    @Override
    protected void convert(ViewHolder holder, String multiItem, int position) {
        holder.setText(R.id.tv_content, multiItem);
        holder.getView(R.id.tv_content).setSelected(position == selectNum);
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        // Rebinds every row so that the previously selected tab is cleared.
        notifyDataSetChanged();
    }
}
