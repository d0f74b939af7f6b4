/*
 * onCreate stores the context before initModule. Whatever the subclass starts there can already
 * use AppContextUtil.
 */
package com.tong.lib.base;

import android.app.Application;

import com.tong.lib.utils.AppContextUtil;

/**
 * Base of the app's and the modules' Application classes. It keeps the application context for
 * the utils that have none of their own (SPUtils, NetWorkUtils, the request headers), then lets
 * the subclass start its own parts.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextUtil.init(this);
        initModule();
    }

    public abstract void initModule();
}
