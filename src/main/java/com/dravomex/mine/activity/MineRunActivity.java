/*
 * Page holding a "my orders" entry that opens MyOrderActivity as soon as init runs, and again
 * whenever tvMyOrder is tapped. No extras are passed, so the orders page opens on its first tab.
 */
package com.dravomex.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityMineRunBinding;
import com.tong.lib.base.BaseActivity;

public class MineRunActivity extends BaseActivity {
    private ActivityMineRunBinding mBinding;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mine_run;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without finish(), this activity stays underneath, so leaving the orders page returns
        // here.
        startActivity(new Intent(getContext(), MyOrderActivity.class));

        mBinding.tvMyOrder.setOnClickListener(view -> startActivity(new Intent(getContext(), MyOrderActivity.class)));
    }

    @Override
    protected void initEvent() {

    }

}
