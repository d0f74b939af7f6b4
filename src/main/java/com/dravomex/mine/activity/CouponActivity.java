/*
 * Lists the user's coupons in a ViewPager of CouponFragment pages, or works as a coupon picker
 * when started with type 1. In normal mode there are two tabs, and each page's fragment type
 * equals its position. In picker mode the tab strip is hidden and the single page uses fragment
 * type 2. A button there clears the chosen coupon in PayParams and closes the screen.
 */
package com.dravomex.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityCouponBinding;
import com.dravomex.mine.fragment.CouponFragment;
import com.tong.lib.base.BaseActivity;

import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.PayParams;

@Route(path = "/mine/coupon")
public class CouponActivity extends BaseActivity {

    private ActivityCouponBinding mBinding;
    /**
     * Read from the "type" intent extra, with 0 when it is absent.
     */
    private int type;//type==1 选择优惠券
    private String title[] = new String[]{"未使用", "已失效"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mBinding.psts.setVisibility(View.GONE);
            mBinding.tvNotUseCoupon.setVisibility(View.VISIBLE);
        }

        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Maps the page to a fragment type. In normal mode position 0 gives 0 and position
                // 1 gives 1. In picker mode the type is always 2.
                return CouponFragment.newInstance(type == 1 ? 2 : i);
            }

            @Override
            public int getCount() {
                // Any type other than 0 gives a single page, so getPageTitle only ever sees
                // position 0 there.
                return type == 0 ? 2 : 1;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // title has two entries, and getCount never returns more than 2, so the index
                // stays in range.
                return title[position];
            }
        });
        mBinding.psts.setViewPager(mBinding.vp);

    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.tvRight.setOnClickListener(v -> {//优惠券使用说明
            ArouterUtils.webview("https://h5.store.example/rule.html");
        });

        mBinding.tvNotUseCoupon.setOnClickListener(v -> {//不使用优惠券
            // Resets the coupon count and id in the shared PayParams before closing, so the
            // payment goes ahead with no coupon.
            PayParams.getInstance().setCouponNum(0);
            PayParams.getInstance().setCouponId("");
            finish();
        });


    }
}
