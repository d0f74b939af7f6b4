package com.mobile.auth.e;

import android.content.Context;

import java.util.List;

/**
 * A loader for com.mobile.auth.d.c items built on the base class d. It keeps its data source in f
 * under its specific type. It also holds a timer g and a volatile int h that starts at 1. The
 * static access methods expose f and g, and the loading and control methods are native.
 */
public class b extends d<com.mobile.auth.d.c> {

    private com.mobile.auth.a.c f;
    /**
     * Volatile, so a change made on one thread is visible to reads on others.
     */
    private volatile int h = 1;
    private com.mobile.auth.c.c g;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    static com.mobile.auth.a.c access$11300(b loader) {
        return loader.f;
    }

    static com.mobile.auth.c.c access$11400(b loader) {
        return loader.g;
    }

    public b(Context context, com.mobile.auth.a.c dataSource, c<com.mobile.auth.d.c> callback, com.mobile.auth.c.b executor) {
        super(context, callback, dataSource, executor);
        this.f = dataSource;
    }

    private native void g();

    public native void a();

    public native void a(int delay);

    @Override
    protected native void a(List<com.mobile.auth.d.c> items);

    public native void b();

    public native void c();
}
