/*
 * Binds daily recommended products from each product's first spec, showing its unit price,
 * guidance price and monthly sales. Rows alternate left and right shadow lines by position parity,
 * which isOther flips. A tap opens ProductDetailActivity with the product id and the first spec's
 * id.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/*
* 每日推荐
* */
public class ShopRecommandAdapter extends CommonAllAdapter<ShopBean> {


    public ShopRecommandAdapter(Context mContext, List<ShopBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_recommand;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean bean, int position) {
        // Each product must carry at least one spec, since index 0 is read unconditionally for the
        // image, prices and click target.
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product),bean.getShopGoodsSpecs().get(0).getIcon(),7);

        // Position 0 shows the left line and position 1 the right; with isOther set, position 0
        // shows the right.
        boolean isLeft = position % 2==0;
        if(isOther){
            isLeft = !isLeft;
        }
        //设置阴影方向
        holder.setVisible(R.id.line_left,isLeft)
                .setVisible(R.id.line_right,!isLeft)
                .setText(R.id.tv_productName,bean.getTitle())
                .setText(R.id.tv_finalPrice,"￥"+bean.getShopGoodsSpecs().get(0).getUnitPrice())
                .setText(R.id.tv_originPrice,"￥"+bean.getShopGoodsSpecs().get(0).getGuidancePrice())
                .setText(R.id.tv_salesNum,"月销"+bean.getSalesVolume())
                .setOnClickListener(R.id.cl_content,(v)-> ProductDetailActivity.start(mContext,bean.getId(),bean.getShopGoodsSpecs().get(0).getId()));
    }



    /**
     * Checked on each bind, so a change reaches only rows bound after it.
     */
    private boolean isOther = false;
    public void setOther(boolean other) {
        isOther = other;
    }
}
