/*
 * Full-screen container that hosts a single CircleFragment; all setup happens while binding, and
 * init and initEvent stay empty.
 */
package com.dravomex.circle.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dravomex.circle.R;
import com.dravomex.circle.databinding.ActivityCircleRunBinding;
import com.dravomex.circle.fragment.CircleFragment;
import com.tong.lib.base.BaseActivity;

public class CircleRunActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_circle_run;
    }

    private ActivityCircleRunBinding mBinding;

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
        // After the activity is recreated, the FragmentManager restores the fragment already in
        // fl_container. A new CircleFragment is added only when the container is empty; without
        // this check a second copy would be stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, new CircleFragment())
                    .commit();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }
}
