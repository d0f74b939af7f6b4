package com.mobile.auth.e;

import android.content.Context;

import com.mobile.auth.e.a.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for loaders. It holds the context, result callback, data adapter and executor
 * passed to its constructor. It also keeps a loading flag g, which access$11300 sets, and a map of
 * helpers keyed by class. The constructor registers one helper, obtained from
 * com.mobile.auth.e.a.c.a with the context. Subclasses supply a(List), and the request, loading
 * and control methods are native.
 */
public abstract class d<T extends com.mobile.auth.d.d> {
    protected Context e;
    protected c<T> b;
    protected com.mobile.auth.a.a_2<T, ? extends com.mobile.auth.a.a.c<T>> c_3;
    protected com.mobile.auth.c.b a;
    private com.mobile.auth.e.a.b f;
    /**
     * Keyed by class, so each helper type has at most one entry; putting the same class again
     * replaces it.
     */
    protected Map<Class, a> d = new HashMap<>();
    private boolean g;

    private Object h = new Object();

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    static boolean access$11300(d loader, boolean loading) {
        loader.g = loading;
        return loading;
    }

    public d(Context context, c<T> callback, com.mobile.auth.a.a_2<T, ? extends com.mobile.auth.a.a.c<T>> adapter, com.mobile.auth.c.b executor) {
        this.e = context;
        this.b = callback;
        this.c_3 = adapter;
        this.a = executor;
        com.mobile.auth.e.a.c helper = com.mobile.auth.e.a.c.a(this.e);
        d.put(com.mobile.auth.e.a.c.class, helper);
    }

    public native void a(com.mobile.auth.d.a request);

    protected abstract void a(List<T> list);

    public native void a(boolean loading);

    protected native boolean b(List<T> list);

    public native void d();

    public native boolean e();

    public native void f();
}
