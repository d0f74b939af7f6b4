/*
 * Builds the order-confirmation list grouped by shop. Each group row hosts its own nested
 * RecyclerView driven by ConfirmOrderContentAdapter for the cart lines, plus the shop name, the
 * item count and a subtotal. myNotifyDataSetChanged adds up every group's totalMoney and hands the
 * result to the OnUpdate listener before refreshing.
 */
package com.dravomex.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopCartBean;

import java.util.List;

public class ConfirmOrderAdapter extends CommonAllAdapter<ShopCartBean> {
    private OnUpdate onUpdate;

    public ConfirmOrderAdapter(Context context, List<ShopCartBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_confirm_order;
    }

    @Override
    protected void convert(ViewHolder holder, ShopCartBean item, int position) {
        // A new LinearLayoutManager and inner adapter are attached on every bind. Nested scrolling
        // is turned off so the outer list scrolls as one.
        RecyclerView rlv = holder.getView(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        List<ShopCartBean.ShopCartsBean> shopCarts = item.getShopCarts();
        ConfirmOrderContentAdapter adapter = new ConfirmOrderContentAdapter(mContext, shopCarts);
        rlv.setAdapter(adapter);
        rlv.setNestedScrollingEnabled(false);
        // The item count is the sum of each line's quantity parsed from a string, e.g. quantities
        // "2" and "3" give "共5件商品". A non-numeric quantity throws NumberFormatException.
        int num = 0;
        for (int i = 0; i < shopCarts.size(); i++) {
            num = num + Integer.parseInt(shopCarts.get(i).getNum());
        }
        holder.setText(R.id.tv_shopName, item.getShopBrand().getName())
                .setText(R.id.tv_productNum, "共" + num + "件商品")
                .setText(R.id.tv_priceTotal, "小计￥" + StringUtil.formatTwoDecimalPlaces(item.getTotalMoney()));
    }

    /**
     * Each addition is done in double and narrowed back to float. The listener is called only when
     * one is set, while the refresh happens either way.
     */
    public void myNotifyDataSetChanged() {
        if (onUpdate != null) {
            float total = 0;
            for (int i = 0; i < mDatas.size(); i++) {
                total = (float) ((double) total + mDatas.get(i).getTotalMoney());
            }
            onUpdate.totalMoney(StringUtil.getDouble(total + ""));
        }
        notifyDataSetChanged();
    }

    public void setOnUpdate(OnUpdate onUpdate) {
        this.onUpdate = onUpdate;
    }

    public interface OnUpdate {
        void totalMoney(String money);
    }
}
