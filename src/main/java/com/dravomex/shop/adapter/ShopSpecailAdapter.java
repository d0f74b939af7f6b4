/*
 * Binds brand cards, each showing a logo, banner, name and remark above a horizontal list of that
 * brand's products. The product list comes from a JSON string in the brand bean, parsed again on
 * every bind. Tapping the banner opens ShopDetailActivity with the brand. Tapping a nested product
 * opens ProductDetailActivity with that product's id and its first spec's id.
 */
package com.dravomex.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.dravomex.shop.R;
import com.dravomex.shop.activity.ProductDetailActivity;
import com.dravomex.shop.activity.ShopDetailActivity;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.utils.JsonMapper;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

/*
* 品牌特惠
* */
public class ShopSpecailAdapter extends CommonAllAdapter<ShopBean.ShopBrandBean> {

    public ShopSpecailAdapter(Context mContext, List<ShopBean.ShopBrandBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_shop_specail;
    }

    @Override
    protected void convert(ViewHolder holder, ShopBean.ShopBrandBean bean, int position) {
        GlideUtils.loadCircleImage((ImageView) holder.getView(R.id.img_shop),bean.getIcon());
        GlideUtils.loadConerImage((ImageView) holder.getView(R.id.img_shopBg),bean.getBrandBanner(),8,true,false);

        holder.setText(R.id.tv_shopName,bean.getName())
                .setText(R.id.tv_remark,bean.getRemark())
                .setOnClickListener(R.id.img_shopBg,(v)->ShopDetailActivity.start(mContext,bean));

        // The brand's products arrive as JSON text rather than a typed list, so they are parsed
        // here.
        String brandShopGoodsStr = bean.getBrandShopGoodsStr();

        //品牌下的商品列表
        List<ShopBean> list = JsonMapper.nonEmptyMapper().fromJson(brandShopGoodsStr, new TypeToken<List<ShopBean>>() {}.getType());


        // A new layout manager and adapter are built on every bind. A recycled holder therefore
        // shows the current brand's products instead of the previous brand's.
        RecyclerView rlv= (RecyclerView) holder.getView(R.id.rlv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(layoutManager);
        SpecailContentAdapter adapter = new SpecailContentAdapter(mContext,list);
        rlv.setAdapter(adapter);
        // The click position belongs to the nested adapter and indexes the same parsed list passed
        // to it.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Each nested product needs at least one spec for index 0.
                ProductDetailActivity.start(mContext,list.get(position).getId(),list.get(position).getShopGoodsSpecs().get(0).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }




}
