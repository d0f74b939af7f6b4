/*
 * Lists cart contents grouped by shop: each row shows the shop's select toggle and name and hosts
 * a nested list of that shop's items through ShopCartContentAdapter, which is handed this adapter.
 * Tapping a toggle flips the flag on the bean itself and calls myNotifyDataSetChanged. That method
 * prunes shops with no items, reports totals to the registered OnUpdate, and redraws every row.
 */
package com.dravomex.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.adapter.recyclerview.helper.WeSwipe;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopCartBean;

import java.util.List;

public class ShoppingCartAdapter extends CommonAllAdapter<ShopCartBean> {
    /**
     * Optional listener; while it is null, myNotifyDataSetChanged skips the totals and only prunes
     * and redraws.
     */
    private OnUpdate onUpdate;

    public ShoppingCartAdapter(Context context, List<ShopCartBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_cart;
    }

    @Override
    protected void convert(ViewHolder holder, ShopCartBean s, int position) {
        holder.setImageResource(R.id.img_select, s.isSelect() ? R.mipmap.ic_circle_yellow_selected : R.mipmap.ic_circle_grey_unselected)
                .setOnClickListener(R.id.img_select, v -> {
                    s.setSelect(!s.isSelect());
                    myNotifyDataSetChanged();
                }).setText(R.id.tv_shop, s.getShopBrand().getName());
        RecyclerView rlv = (RecyclerView) holder.getView(R.id.rlv);
        // A new layout manager and nested adapter are built on every bind, so the inner list
        // follows the bean's current items.
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        List<ShopCartBean.ShopCartsBean> shopCarts = s.getShopCarts();
        rlv.setAdapter(new ShopCartContentAdapter(mContext, shopCarts, this));
        WeSwipe.attach(rlv).setType(2);//设置模式
    }

    /**
     * Pruning runs first, so removed shops count in neither the sum nor the all-selected test. The
     * sum adds getTotalMoney of every remaining shop, selected or not. With 3 shops (one selected,
     * one not buyable, one unselected), select ends at 2, so isAllSelect is false; an empty list
     * gives 0 == 0, so it is true.
     */
    public void myNotifyDataSetChanged() {
        deleteClean();
        if (onUpdate != null) {
            double f = 0;
            int select = 0;
            for (int i = 0; i < mDatas.size(); i++) {
                f += mDatas.get(i).getTotalMoney();
                // A shop with nothing that can be bought doesn't keep 全选 from being all selected.
                if (mDatas.get(i).isSelect() || !mDatas.get(i).isBuyable()) {
                    select++;
                }
            }
            onUpdate.totalMoney(StringUtil.formatTwoDecimalPlaces(f), select == mDatas.size());
        }
        notifyDataSetChanged();
    }

    public void deleteClean() {
        // Walks backwards so that removing index i never shifts an entry still to be visited.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (mDatas.get(i).getShopCarts().size() == 0) {
                mDatas.remove(i);
            }
        }
    }

    public void setOnUpdate(OnUpdate onUpdate) {
        this.onUpdate = onUpdate;
    }


    public interface OnUpdate {
        void totalMoney(String totalMoney, boolean isAllSelect);
    }
}
