/*
 * Binds each ShopBean to a tile with a rounded image and a ￥ price, both read from the bean's
 * first spec.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class SpecailContentAdapter extends CommonAllAdapter<ShopBean> {
    public SpecailContentAdapter(Context context, List<ShopBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_specail_content;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean s, int position) {
        // Needs at least one spec per bean; an empty spec list makes get(0) throw
        // IndexOutOfBoundsException.
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img), s.getShopGoodsSpecs().get(0).getIcon(), 4);
        holder.setText(R.id.tv_price, "￥" + StringUtil.formatTwoDecimalPlaces(Double.valueOf(s.getShopGoodsSpecs().get(0).getUnitPrice())));
    }
}
