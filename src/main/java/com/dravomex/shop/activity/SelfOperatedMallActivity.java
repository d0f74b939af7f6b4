/*
 * Hosts the ShopRecommandFragment screen inside fl_container and is reachable through the
 * /shop/selfOperatedMall route; the back icon closes the activity, and the search bar opens search
 * through ArouterUtils.search with argument 1.
 */
package com.dravomex.shop.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.shop.R;
import com.dravomex.shop.databinding.ActivitySelfOperatedMallBinding;
import com.dravomex.shop.fragment.ShopRecommandFragment;
import com.tong.lib.base.BaseActivity;

import hjt.com.base.utils.ArouterUtils;

@Route(path = "/shop/selfOperatedMall")
public class SelfOperatedMallActivity extends BaseActivity {


    private ActivitySelfOperatedMallBinding mBinding;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_self_operated_mall;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new ShopRecommandFragment()).commit();
        }
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.rlSearchContent.setOnClickListener(v ->{
            ArouterUtils.search(1);
        });
    }
}
