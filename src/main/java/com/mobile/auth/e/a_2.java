/*
 * A loader for com.mobile.auth.d.b items that passes its context, callback, data source and
 * executor to the base class. It also keeps the data source in field f under its specific type,
 * which access$11300 exposes. The ranged load and the list handler are native.
 */
package com.mobile.auth.e;

import android.content.Context;

import java.util.List;

public class a_2 extends d<com.mobile.auth.d.b> {

    private com.mobile.auth.a.b f;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    static com.mobile.auth.a.b access$11300(a_2 loader) {
        return loader.f;
    }

    public a_2(Context context,com.mobile.auth.a.b dataSource, c<com.mobile.auth.d.b> callback, com.mobile.auth.c.b executor) {
        super(context, callback, dataSource, executor);
        this.f = dataSource;
    }

    public native void a(long start, long end,int maxTime);

    @Override
    protected native void a(List<com.mobile.auth.d.b> items);
}
