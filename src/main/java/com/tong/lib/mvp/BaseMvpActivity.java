/*
 * Creates the presenter before super.onCreate, so it already exists when BaseActivity's onCreate
 * runs init and initEvent. getP returns it for the whole life of the screen.
 */
package com.tong.lib.mvp;

import android.os.Bundle;

import com.tong.lib.base.BaseActivity;

/**
 * Screen with a presenter: the presenter of the type argument is created before init runs and has
 * this screen as its view.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = BasePresenter.create(this, BaseMvpActivity.class);
        super.onCreate(savedInstanceState);
    }

    protected P getP() {
        return mPresenter;
    }
}
