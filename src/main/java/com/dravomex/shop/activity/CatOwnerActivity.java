/*
 * Shows a three-column grid of recommended ShopBean items below a header view inflated from
 * head_cat_owner. The items are fetched once in init with noviceRecommend set to "1". The response
 * replaces the contents of dataList, which the adapter shares. The refresh layout allows
 * over-scroll dragging only, because there is no pull-to-refresh or load-more.
 */
package com.dravomex.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravomex.shop.R;
import com.dravomex.shop.adapter.CatOwnerAdapter;
import com.dravomex.shop.databinding.ActivityCatOwnerBinding;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CatOwnerActivity extends BaseActivity {
    private ActivityCatOwnerBinding mBinding;

    private CatOwnerAdapter catOwnerAdapter;
    /**
     * Shared with catOwnerAdapter; refilled in place so the adapter sees new items.
     */
    private List<ShopBean> dataList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CatOwnerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cat_owner;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        catOwnerAdapter = new CatOwnerAdapter(getContext(), dataList);
        mBinding.rlv.setAdapter(catOwnerAdapter);
        // The header is added after the adapter is attached and before any data arrives.
        catOwnerAdapter.addHeaderView(initHead());

        // Loaded only once per creation; nothing reloads the list on resume.
        getRecommandCouponList();
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });

        // Refresh and load-more are switched off, so the layout gives only the over-scroll bounce.
        mBinding.srl.setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setEnableOverScrollDrag(true);
    }

    /**
     * 头
     */
    private View initHead() {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.head_cat_owner, null);

        return v;
    }

    /**
     * 获取新手推荐列表
     */
    private void getRecommandCouponList() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        // Asks for up to 100 items flagged as beginner recommendations.
        params.put("noviceRecommend", "1");
        params.put("pageSize", "100");

        RetrofitUtils.init().getRecommandList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopBean>> t) {
                        // This local list hides the field of the same name, so the field is
                        // reached through CatOwnerActivity.this below.
                        List<ShopBean> dataList = t.getData();

                        // Clearing first means a repeated response replaces the old items and does
                        // not add duplicates.
                        CatOwnerActivity.this.dataList.clear();
                        CatOwnerActivity.this.dataList.addAll(dataList);
                        catOwnerAdapter.notifyDataSetChanged();
                    }
                });
    }
}
