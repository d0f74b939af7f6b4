/*
 * Lists flash-sale goods in a vertical list with pull-to-refresh and load-more, both of which go
 * through getFlashSaleList. Refresh resets pageNum to 1 so onSuccess replaces the list, while
 * load-more increments it first so the new page is appended. Tapping a row opens
 * ProductDetailActivity for that good and its first spec.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.shop.R;
import com.dravomex.shop.adapter.FlashSaleAdapter;
import com.dravomex.shop.databinding.ActivityFlashSaleBinding;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/flashSale")
public class FlashSaleActivity extends BaseActivity {
    private ActivityFlashSaleBinding mBinding;
    private FlashSaleAdapter saleAdapter;
    private List<ShopBean> dataList = new ArrayList<>();
    /**
     * A 1-based page index: refresh resets it, load-more raises it, and the PageObserver callback
     * lowers it again, never below 1.
     */
    private int pageNum = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, FlashSaleActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected void initDataBinding(int customeViewID) {
        mBinding = DataBindingUtil.setContentView(this, customeViewID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        saleAdapter = new FlashSaleAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(saleAdapter);
        getFlashSaleList();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getFlashSaleList();
        }).setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getFlashSaleList();
        });
        saleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Requires that getShopGoodsSpecs() is non-empty, because the first spec's id is
                // passed to the detail screen.
                ProductDetailActivity.start(getContext(), dataList.get(position).getId(), dataList.get(position).getShopGoodsSpecs().get(0).getId());
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    private void getFlashSaleList() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // Only the page number is added to the common parameters; no page size is sent, and
        // onSuccess treats exactly 10 items as a full page.
        map.put("page", pageNum + "");
        RetrofitUtils.init().flashSaleList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PageObserver<List<ShopBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
            @Override
            public void onSuccess(BaseRespone<List<ShopBean>> respone) {
                List<ShopBean> data = respone.getData();
                // Exactly 10 items keeps load-more on, and any other count, for example 4, turns
                // it off. Refresh and load-more are both finished here, whichever one started the
                // request.
                mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(data.size() == 10);
                // A page-1 result, from the first load or a refresh, replaces the list instead of
                // appending to it.
                if (pageNum == 1) {
                    dataList.clear();
                }
                dataList.addAll(data);
                saleAdapter.notifyDataSetChanged();
            }
        });
    }
}
