/*
 * Shows a product's spec titles as selectable labels. The label at selectNum is marked selected,
 * and setSelectNum moves the mark and redraws every row.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.shop.ShopBean;

import java.util.List;

public class ProductSpecificationsAdapter extends CommonAllAdapter<ShopBean.ShopGoodsSpecsBean> {
    /**
     * Defaults to 0, so the first spec is selected until setSelectNum is called.
     */
    private int selectNum;

    public ProductSpecificationsAdapter(Context context, List<ShopBean.ShopGoodsSpecsBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_product_specifications;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean.ShopGoodsSpecsBean item, int position) {
        String title = item.getTitle();
        // Titles over 9 characters are cut: a 12-character title shows its first 9 characters plus
        // "...".
        if (title.length() > 9) title = title.substring(0, 9) + "...";
        holder.setText(R.id.tv_content, title);
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setSelected(position == selectNum);
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        notifyDataSetChanged();
    }
}
