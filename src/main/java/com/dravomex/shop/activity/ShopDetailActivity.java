/*
 * Shows one brand's shop page: its banner, round icon, name and on-sale count, above a two-column
 * grid of that brand's products that grows page by page. start packs the brand into the intent,
 * and init reads it back and loads page 1. Each load-more pull raises pageNum and calls
 * getRecommandList again, which appends the results to dataList for the shared adapter. onResume
 * refreshes the cart-count badge every time the screen comes back to the front.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravomex.shop.R;
import com.dravomex.shop.adapter.ShopRecommandAdapter;
import com.dravomex.shop.databinding.ActivityShopDetailBinding;
import com.dravomex.shop.utils.ShopParams;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.GlideUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopDetailActivity extends BaseActivity {

    private ActivityShopDetailBinding mBinding;
    /**
     * Brand passed in by start; its id scopes every product request.
     */
    private ShopBean.ShopBrandBean shopBean;
    /**
     * Page that getRecommandList requests next; it starts at 1 and only the load-more listener
     * raises it.
     */
    private int pageNum = 1;
    private List<ShopBean> dataList = new ArrayList<>();
    private ShopRecommandAdapter recommandAdapter;

    public static void start(Context context, ShopBean.ShopBrandBean bean) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Expects the extras written by start under the key info, and the cast relies on that
        // Serializable being a ShopBrandBean.
        shopBean = (ShopBean.ShopBrandBean) getIntent().getExtras().get("info");
        GlideUtils.loadImage(mBinding.imgBg, shopBean.getBgImg());
        GlideUtils.loadCircleImage(mBinding.imgShop, shopBean.getIcon());
        mBinding.tvShopName.setText(shopBean.getName());
        mBinding.tvProductTotalNum.setText(shopBean.getGoodsOnSaleCount() + "款商品");
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommandAdapter = new ShopRecommandAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(recommandAdapter);
        getRecommandList();

    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.llSearch.setOnClickListener(v -> {
            ArouterUtils.search(1);
        });
        // Pull-to-refresh is off, so new data arrives only through load-more, which pages forward.
        mBinding.srl.setEnableOverScrollDrag(true)
                .setEnableRefresh(false)
                .setEnableLoadMore(true)
                .setOnLoadMoreListener(refreshLayout -> {
                    pageNum++;
                    getRecommandList();

                });

        mBinding.imgShoppingCart.setOnClickListener(v -> {
            if (ParamUtils.checkLogin()) {
                ShoppingCartActivity.start(getContext());
            }
        });
    }

    public void getRecommandList() {
        Map map = ParamUtils.getNormalParamsMap();
        map.put("brandId", shopBean.getId());
        map.put("page", pageNum + "");
        // Requests page pageNum of this brand and delivers the result on the main thread. The
        // lambda given to PageObserver lowers pageNum by one when it is above 1, which undoes the
        // load-more increment; page 1 is never lowered.
        RetrofitUtils.init().getRecommandList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageObserver<List<ShopBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopBean>> t) {
                        List<ShopBean> list = t.getData();
                        // A full page of exactly 10 items keeps load-more on, while a shorter
                        // page, for example 7 items, is taken as the last one and switches it off.
                        mBinding.srl.finishLoadMore()
                                .setEnableLoadMore(list.size() == 10);
                        // Page 1 replaces the list and later pages append to it, so page 2 adds
                        // its items after the first 10.
                        if (pageNum == 1)
                            dataList.clear();
                        dataList.addAll(list);
                        recommandAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count arrives through a callback and is cast to int; 0 hides the badge, and any
        // other value is shown as its text.
        ShopParams.getInstance().getShopCartNum(v -> {
            mBinding.tvProductNum.setVisibility(((int) v) == 0 ? View.GONE : View.VISIBLE);
            mBinding.tvProductNum.setText("" + v);
        });
    }
}
