/*
 * Hosts two tabs in a ViewPager linked to the psts tab strip, one per entry of title, each showing
 * a ShieldBlockFragment built from its tab position. It is reached by its ARouter path, and the
 * back icon in the title bar closes it.
 */
package com.dravomex.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityShieldBlockBinding;
import com.dravomex.mine.fragment.ShieldBlockFragment;
import com.tong.lib.base.BaseActivity;

/**
 * 屏蔽拉黑
 */
@Route(path = "/mine/shieldBlock")
public class ShieldBlockActivity extends BaseActivity {
    private ActivityShieldBlockBinding mBinding;
    /**
     * Its length sets the page count and its entries the tab labels, so adding an entry adds a
     * page.
     */
    private String[] title = new String[]{"屏蔽列表", "拉黑列表"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shield_block;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) mBinding.rlTitle.findViewById(R.id.tv_title)).setText("屏蔽拉黑");
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 gets newInstance(0) and page 1 newInstance(1); the fragment decides which
                // list it loads from that.
                return ShieldBlockFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return title.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // Linked after the adapter is set, so the strip can read page count and titles from it.
        mBinding.psts.setViewPager(mBinding.vp);

    }

    @Override
    protected void initEvent() {
        mBinding.rlTitle.findViewById(R.id.img_back).setOnClickListener(v -> {
            finish();
        });
    }
}
