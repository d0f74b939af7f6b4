/*
 * Lists product parameter key/value pairs, drawing a bottom divider under every row except the
 * last.
 */
package com.dravomex.shop.adapter;

import android.content.Context;

import com.dravomex.shop.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.shop.ShopBean;

import java.util.List;

/*
* 商品参数
* */
public class ShopParamsAdapter extends CommonAllAdapter<ShopBean.ShopGoodsParamsBean> {

    public ShopParamsAdapter(Context mContext, List<ShopBean.ShopGoodsParamsBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_params;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean.ShopGoodsParamsBean bean, int position) {
        // With three parameters, positions 0 and 1 show the divider and position 2 hides it.
        holder.setVisible(R.id.line_bottom,position!=mDatas.size()-1)
                .setText(R.id.tv_type,bean.getParamKey())
                .setText(R.id.tv_content,bean.getParamValue());
    }

}
