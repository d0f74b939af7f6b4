/*
 * Binds each goods entry of one order's detail to a row showing the first spec's icon, title, unit
 * price and paid count. Whether the after-sales button appears depends on currentOrderStatus,
 * which the owner sets through setCurrentOrderStatus. The status must be set before rows bind, or
 * be followed by a refresh, for the button to match the order.
 */
package com.dravomex.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravomex.mine.R;
import com.dravomex.mine.activity.WebViewActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.mine.OrderDetailBean;
import hjt.com.base.constant.UrlConstants;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class OrderDetailAdapter extends CommonAllAdapter<OrderDetailBean.GoodsBean> {

    /**
     * Defaults to 0, for which no after-sales button shows.
     */
    private int currentOrderStatus = 0;

    public OrderDetailAdapter(Context context, List<OrderDetailBean.GoodsBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_order_detail;
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailBean.GoodsBean goodBean, int pos) {
        // Only the first spec is shown and used for the after-sales link, so getGoodsSpecs() must
        // have at least one entry.
        OrderDetailBean.GoodsBean.GoodsSpecsBean orderGoodsSpecsBean = goodBean.getGoodsSpecs().get(0);
        ImageView imgProduct = holder.getView(R.id.img_product);
        GlideUtils.loadConerImage(imgProduct, orderGoodsSpecsBean.getIcon(), 3);
        holder.setText(R.id.tv_productName, goodBean.getTitle())
                .setText(R.id.tv_specifications, "规格：" + orderGoodsSpecsBean.getTitle())
                .setText(R.id.tv_price, "￥" + orderGoodsSpecsBean.getUnitPrice())
                .setText(R.id.tv_productNum, "x" + orderGoodsSpecsBean.getPayNum());
        TextView tv_applyAfterSales = holder.getView(R.id.tv_applyAfterSales);
        // After-sales is offered only for status 2 or 3. The else branch hides the button again
        // because a recycled row may have shown it.
        if (currentOrderStatus == 2 || currentOrderStatus == 3) {
            tv_applyAfterSales.setVisibility(View.VISIBLE);
            tv_applyAfterSales.setOnClickListener(v -> {
                // The page URL is the after-sales constant followed by this spec's id.
                WebViewActivity.start(mContext, UrlConstants.URL_AFTER_SALE_BY_SPECSID + orderGoodsSpecsBean.getId());
            });
        } else {
            tv_applyAfterSales.setVisibility(View.GONE);
        }
    }

    public void setCurrentOrderStatus(int currentOrderStatus) {
        this.currentOrderStatus = currentOrderStatus;
    }
}
