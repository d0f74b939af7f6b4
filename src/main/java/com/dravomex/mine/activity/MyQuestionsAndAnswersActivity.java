/*
 * Two-tab screen that pairs a ViewPager with the psts tab strip: position 0 shows a
 * MyQuestionsFragment and position 1 a MyAnswersFragment, each labelled from title.
 */
package com.dravomex.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.mine.R;
import com.dravomex.mine.databinding.ActivityMyQustionsAndAnswersBinding;
import com.dravomex.mine.fragment.MyAnswersFragment;
import com.dravomex.mine.fragment.MyQuestionsFragment;
import com.tong.lib.base.BaseActivity;

/**
 * 类描述：我的问答页面
 */
@Route(path = "/mine/QA")
public class MyQuestionsAndAnswersActivity extends BaseActivity {

    private ActivityMyQustionsAndAnswersBinding mBinding;
    /**
     * Read directly by position in getPageTitle, so it must hold at least getCount() entries.
     */
    private String[] title = {"提问", "回答"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_qustions_and_answers;
    }

    @Override
    protected void initDataBinding(int layoutResId) {
        mBinding = DataBindingUtil.setContentView(this, layoutResId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 gets the answers fragment; a new instance is built
                // each time the pager asks for one.
                return position == 0 ? new MyQuestionsFragment() : new MyAnswersFragment();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match the two entries in title.
                return 2;
            }
        });
        // Bound after the adapter is set, so the strip can read the page count and titles from it.
        mBinding.psts.setViewPager(mBinding.vp);
    }

    @Override
    protected void initEvent() {
        mBinding.imgBack.setOnClickListener(v -> finish());
    }
}
