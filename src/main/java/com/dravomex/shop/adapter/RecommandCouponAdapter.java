/*
 * Binds recommended products: the first spec's icon with 4-unit corners, the title, the unit price
 * and a "￥"-prefixed guidance price. A tap opens ProductDetailActivity with the product id and
 * that spec's id.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class RecommandCouponAdapter extends CommonAllAdapter<ShopBean> {
    public RecommandCouponAdapter(Context context, List<ShopBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_recommand_coupon;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean item, int position) {
        // Only the first spec is used for both display and click. An empty spec list throws
        // IndexOutOfBoundsException before anything is bound.
        ShopBean.ShopGoodsSpecsBean bean = item.getShopGoodsSpecs().get(0);
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product), bean.getIcon(), 4);
        holder.setText(R.id.tv_productName, item.getTitle())
                .setText(R.id.tv_finalPrice, StringUtil.getFront(bean.getUnitPrice() + ""))
                .setText(R.id.tv_originPrice, "￥" + StringUtil.getFront(bean.getGuidancePrice() + ""))
                .setOnClickListener(R.id.cl_content, v -> {
                    // The spec id passed along is that first spec's id, so the detail screen opens
                    // on the same spec that was shown here.
                    ProductDetailActivity.start(mContext, item.getId(), bean.getId());

                });
    }
}
