/*
 * Shows a three-column grid of items for the favorites id in the intent, loaded 30 at a time.
 * getRecommand sends pageNum with the request and either replaces the list (page 1) or appends to
 * it. Pull-to-refresh is off, so further pages come only from load-more, which raises pageNum
 * before requesting. The PageObserver is given a callback that steps pageNum back by one, never
 * below 1.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravomex.shop.R;
import com.dravomex.shop.adapter.StoreRecommandAdapter;
import com.dravomex.shop.databinding.ActivityFlagshipStoreBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.retrofit.PageObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlagshipStoreActivity extends BaseActivity {
    private ActivityFlagshipStoreBinding mBinding;
    private StoreRecommandAdapter storeRecommandAdapter;
    private List<ShopTaoBean> storeRecommandList = new ArrayList<>();
    /**
     * A 1-based page index that only load-more raises.
     */
    private int pageNum = 1;
    private String favoritesId;

    public static void start(Context context, String favoritesId) {
        Intent starter = new Intent(context, FlagshipStoreActivity.class);
        starter.putExtra("favoritesId", favoritesId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_flagship_store;
    }

    @Override
    protected void initDataBinding(int customeViewID) {
        mBinding = DataBindingUtil.setContentView(this, customeViewID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        favoritesId = getIntent().getStringExtra("favoritesId");
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        storeRecommandAdapter = new StoreRecommandAdapter(getContext(), storeRecommandList);
        storeRecommandAdapter.setMarginLeftRight(true);
        mBinding.rlv.setAdapter(storeRecommandAdapter);
        mBinding.rlv.setNestedScrollingEnabled(false);
        getRecommand();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.srl.setEnableRefresh(false).setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getRecommand();
        }).setEnableOverScrollDrag(true);
    }

    public void getRecommand() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        // category is sent empty and pageSize is fixed at 30; onSuccess relies on that size to
        // detect the last page.
        map.put("favoritesId", favoritesId);
        map.put("category", "");
        map.put("pageNo", pageNum + "");
        map.put("pageSize", 30 + "");
        map.put("platform", "2");
        // The second PageObserver argument undoes a page step: from pageNum 3 it goes back to 2,
        // and page 1 is never lowered.
        RetrofitUtils.init().findV2FavoritesItem(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PageObserver<List<ShopTaoBean>>(mBinding.srl, () -> { if (pageNum > 1) pageNum--; }) {
            @Override
            public void onSuccess(BaseRespone<List<ShopTaoBean>> respone) {
                List<ShopTaoBean> data = respone.getData();
                // A full page of 30 keeps load-more on; a shorter page, for example 12 items,
                // marks the end and disables it.
                mBinding.srl.finishRefresh().finishLoadMore().setEnableLoadMore(data.size() == 30);
                // Page 1 clears the list first so earlier items are not shown twice.
                if (pageNum == 1) {
                    storeRecommandList.clear();
                }
                storeRecommandList.addAll(data);
                storeRecommandAdapter.notifyDataSetChanged();
            }
        });
    }
}
