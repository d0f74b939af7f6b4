/*
 * Full-screen container without a status bar that shows ShopFragment in fl_container and registers
 * no events of its own.
 */
package com.dravomex.shop.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dravomex.shop.R;
import com.dravomex.shop.databinding.ActivityShopRunBinding;
import com.dravomex.shop.fragment.ShopFragment;
import com.tong.lib.base.BaseActivity;

public class ShopRunActivity extends BaseActivity {

    private ActivityShopRunBinding mBinding;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shop_run;
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Adds the fragment only on first creation, since on recreation the fragment manager
        // restores the existing one and a second add would overlay a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new ShopFragment()).commit();
        }
    }

    @Override
    protected void initEvent() {

    }
}
