/*
 * Creates the presenter in onCreate, which runs before onCreateView and onViewCreated, so init and
 * initEvent can already use getP. The page's class, or an ancestor, must extend BaseMvpFragment
 * with a concrete presenter type.
 */
package com.tong.lib.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tong.lib.base.LazyFragment;

/**
 * Page with a presenter: the presenter of the type argument is created with the page and has this
 * page as its view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends LazyFragment implements IBaseView {

    private P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresenter.create(this, BaseMvpFragment.class);
    }

    protected P getP() {
        return mPresenter;
    }
}
