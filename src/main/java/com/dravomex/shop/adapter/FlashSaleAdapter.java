/*
 * Binds flash-sale products. The first spec's flash-sale record drives a sold percentage, a
 * progress bar and a state label, and its special offer is shown as the price with two decimals.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class FlashSaleAdapter extends CommonAllAdapter<ShopBean> {
    public FlashSaleAdapter(Context context, List<ShopBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_flash_sale;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean item, int position) {
        ShopBean.ShopGoodsSpecsBean bean = item.getShopGoodsSpecs().get(0);
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product), bean.getIcon(), 6);
        ShopBean.ShopGoodsSpecsBean.ShopFlashSaleBean shopFlashSale = bean.getShopFlashSale();
        // The sold share is (total - surplus) / total * 100, cut to an int. For example, total 50
        // and surplus 37 give 13 sold, 26.0, so "26%". With total 0, the float division gives NaN,
        // which casts to 0.
        String flashSale = (int) ((float) (shopFlashSale.getTotalQuantity() - shopFlashSale.getSurplusQuantity()) / shopFlashSale.getTotalQuantity() * 100) + "%";
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        // Same formula as the label, recomputed for the bar, so both always agree.
        progressBar.setProgress((int) ((float) (shopFlashSale.getTotalQuantity() - shopFlashSale.getSurplusQuantity()) / shopFlashSale.getTotalQuantity() * 100));
        View img_right = holder.getView(R.id.img_right);
        // Exactly "0%" covers nothing sold and any share below 1 percent that truncates to 0. In
        // that case the item reads as not yet started and img_right is hidden.
        if (flashSale.equals("0%")) {
            holder.setText(R.id.tv_flashSalePercent, "即将开抢")
                    .setText(R.id.tv_state, "即将开抢");
            img_right.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_flashSalePercent, "已抢" + flashSale)
                    .setText(R.id.tv_state, "马上抢");
            img_right.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_productName, item.getTitle())
                .setText(R.id.tv_finalPrice, "￥" + StringUtil.formatTwoDecimalPlaces(shopFlashSale.getSpecialOffer()));

    }
}
