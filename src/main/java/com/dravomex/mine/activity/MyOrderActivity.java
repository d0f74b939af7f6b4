/*
 * Order list split into four tabs (all, awaiting payment, awaiting shipment, awaiting receipt),
 * each page an OrderFragment built from its tab position. The "pos" extra chooses the opening tab,
 * and psts is bound to the pager so it shows the titles from the title array.
 */
package com.dravomex.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityMyOrderBinding;
import com.dravomex.mine.fragment.OrderFragment;
import com.tong.lib.base.BaseActivity;

@Route(path = "/mine/myOrder")
public class MyOrderActivity extends BaseActivity {
    private ActivityMyOrderBinding mBinding;

    /**
     * Tab titles by position; their count matches getCount, and each index is also the position
     * passed to OrderFragment.newInstance.
     */
    private String[] title = new String[]{"全部", "待付款", "待发货", "待收货"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 0, the "all" tab, when the caller passes no position.
        int pos = getIntent().getIntExtra("pos", 0);
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return OrderFragment.newInstance(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public int getCount() {
                // Fixed at 4, the length of title, so getPageTitle never indexes past the array.
                return 4;
            }
        });

        // Bound after the adapter is set, since the strip reads its titles through getPageTitle.
        mBinding.psts.setViewPager(mBinding.vp);

        // ViewPager clamps the index to the range 0 to 3, so an out-of-range "pos" opens the
        // nearest tab.
        mBinding.vp.setCurrentItem(pos);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(view -> finish());
    }

}
