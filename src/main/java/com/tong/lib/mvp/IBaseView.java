/*
 * BaseActivity's getContext and show already satisfy both methods for BaseMvpActivity screens.
 */
package com.tong.lib.mvp;

import android.content.Context;

/**
 * What a presenter may ask of its screen.
 */
public interface IBaseView {

    Context getContext();

    void show(String msg);
}
