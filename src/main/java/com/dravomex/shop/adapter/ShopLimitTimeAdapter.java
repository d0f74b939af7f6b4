/*
 * Binds flash-sale products, taking the image, prices and sale progress from each product's first
 * spec. The sold fraction is (total − surplus) / total. For example, a total of 200 with 50 left
 * gives 150/200 = 0.75, so the bar is set to 75 and the label reads 已售75%. Only the last row shows
 * the "check more" link, which opens FlashSaleActivity.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dravomex.shop.R;
import com.dravomex.shop.activity.FlashSaleActivity;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/*
* 限时抢购
* */
public class ShopLimitTimeAdapter extends CommonAllAdapter<ShopBean> {

    public ShopLimitTimeAdapter(Context mContext, List<ShopBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_limit_time;
    }


    @Override
    protected void convert(ViewHolder holder, ShopBean bean, int position) {
        // Every product must have at least one spec, since index 0 is read unconditionally here
        // and below.
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_product),bean.getShopGoodsSpecs().get(0).getIcon(),8);

        ShopBean.ShopGoodsSpecsBean.ShopFlashSaleBean shopFlashSale = bean.getShopGoodsSpecs().get(0).getShopFlashSale();

        ProgressBar progressBar= (ProgressBar) holder.getView(R.id.progressBar);
        // Casting to float avoids integer division; 150/200 in integers would be 0. With a total
        // and surplus of 0, 0/0f is NaN, and (int) of NaN is 0.
        float value = (shopFlashSale.getTotalQuantity()-shopFlashSale.getSurplusQuantity())/(float)shopFlashSale.getTotalQuantity();
        progressBar.setProgress((int)(value*100));

        // The guidance price is truncated by the int cast, so 99.9 shows as ￥99. The sold percent
        // reuses the value from above.
        holder.setText(R.id.tv_finalPrice,"￥"+StringUtil.getDouble(""+bean.getShopGoodsSpecs().get(0).getShopFlashSale().getSpecialOffer()))
                .setText(R.id.tv_originPrice,"￥"+(int)bean.getShopGoodsSpecs().get(0).getGuidancePrice())
                .setText(R.id.tv_salePercent,"已售"+ (int)(value*100)+"%")
                .setOnClickListener(R.id.ll_content,(v)->ProductDetailActivity.start(mContext,bean.getId(),bean.getShopGoodsSpecs().get(0).getId()))
                .setVisible(R.id.tv_checkMore2,position==mDatas.size()-1)
                .setOnClickListener(R.id.tv_checkMore2,(v)->FlashSaleActivity.start(mContext));
    }

}
