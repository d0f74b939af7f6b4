// Plain stand-in, with only the declarations that the vendored com.mobile.auth files need, for
// com.mobile.auth.gatewayauth.a_2 (the base of gatewayauth.a.a) of the one-click phone sign-in SDKs (not to be had; sign-in services are
// not rebuilt, and nothing in the app calls them).
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.MonitorStruct;

public abstract class a_2 {
    protected String a;
    protected String b;
    protected Context c;
    protected String d;
    protected String e;
    protected String f;
    protected TokenResultListener g;
    protected PreLoginResultListener h;
    protected String i;
    protected String j;
    protected int k;
    protected MonitorStruct l;
    protected MonitorStruct m;
    protected int o;

    public abstract void a();

    public abstract void a(Context context, String pn);

    public abstract void a(String pn);

    public abstract void b();

    public abstract boolean b(String pn);

    public abstract void c();

    public abstract void a(String pn, int serviceType, PreLoginResultListener listener);

    public abstract void a(boolean b, String action, String packageName);

    protected void a(String first, String second, String third) {
    }

    protected void c(String value) {
    }
}
