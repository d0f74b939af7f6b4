/*
 * A gateway authentication implementation built on the AuthnHelper singleton. Its private
 * constructor fills inherited fields, sets the timeout and carrier strings, and then calls the
 * native a(). Instances come from the static native factory a(...), and static field u can hold
 * one instance. The many static access methods let other code read inherited state: the
 * MonitorStruct fields l and m, the int o, the listeners g and h, the strings a, d, e and f, and
 * context c. Some of them instead set d or v, or forward to a(String, String, String) and
 * c(String). Token, pre-login and UI work all happen in native methods.
 */
package com.mobile.auth.gatewayauth.a;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.a_2;
import com.mobile.auth.gatewayauth.model.MonitorStruct;

public class a extends a_2 {

    /**
     * Static and starts null, so at most one instance is referenced from here at a time.
     */
    private static a u = null;
    private AuthnHelper t;
    private LoginAuthActivity w;
    private String v;
    private TokenListener s;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
    }

    /**
     * This and the following accessors only return an inherited field. The number in each name
     * does not tell which field it returns, so check the body.
     */
    static MonitorStruct access$11300(a auth) {
        return auth.m;
    }

    static int access$11400(a auth) {
        return auth.o;
    }

    static MonitorStruct access$11500(a auth) {
        return auth.l;
    }

    static int access$11600(a auth) {
        return auth.o;
    }

    static MonitorStruct access$11700(a auth) {
        return auth.m;
    }

    static int access$11800(a auth) {
        return auth.o;
    }

    static PreLoginResultListener access$11900(a auth) {
        return auth.h;
    }

    static String access$12000(a auth) {
        return auth.d;
    }

    static MonitorStruct access$12100(a auth) {
        return auth.l;
    }

    static String access$12200(a auth) {
        return auth.d;
    }

    static MonitorStruct access$12300(a auth) {
        return auth.m;
    }

    static String access$12400(a auth) {
        return auth.d;
    }

    static String access$12500(a auth) {
        return auth.d;
    }

    static String access$12600(a auth) {
        return auth.a;
    }

    static Context access$12700(a auth) {
        return auth.c;
    }

    static MonitorStruct access$12800(a auth) {
        return auth.l;
    }

    static int access$12900(a auth) {
        return auth.o;
    }

    static MonitorStruct access$13000(a auth) {
        return auth.m;
    }

    static int access$13100(a auth) {
        return auth.o;
    }

    static TokenResultListener access$13200(a auth) {
        return auth.g;
    }

    static TokenResultListener access$13300(a auth) {
        return auth.g;
    }

    static String access$13400(a auth) {
        return auth.a;
    }

    static TokenResultListener access$13500(a auth) {
        return auth.g;
    }

    static TokenResultListener access$13600(a auth) {
        return auth.g;
    }

    /**
     * Writes d and returns the same value, so a caller can assign and use it in one expression.
     */
    static String access$13700(a auth, String value) {
        auth.d = value;
        return value;
    }

    /**
     * Forwards to the inherited a(String, String, String) with the arguments unchanged;
     * access$14100 does the same.
     */
    static void access$13800(a auth, String first, String second, String third) {
        auth.a(first, second, third);
    }

    static TokenResultListener access$13900(a auth) {
        return auth.g;
    }

    static void access$14000(a auth, String value) {
        auth.c(value);
    }

    static void access$14100(a auth, String first, String second, String third) {
        auth.a(first, second, third);
    }

    static int access$14200(a auth) {
        return auth.o;
    }

    /**
     * Stores the token in v, which is otherwise set only inside this class.
     */
    static String access$14300(a auth, String token) {
        auth.v = token;
        return token;
    }

    static TokenResultListener access$14400(a auth) {
        return auth.g;
    }

    static MonitorStruct access$14500(a auth) {
        return auth.l;
    }

    static MonitorStruct access$14600(a auth) {
        return auth.l;
    }

    static MonitorStruct access$14700(a auth) {
        return auth.l;
    }

    static MonitorStruct access$14800(a auth) {
        return auth.l;
    }

    static MonitorStruct access$14900(a auth) {
        return auth.l;
    }

    static String access$15000(a auth) {
        return auth.e;
    }

    static MonitorStruct access$15100(a auth) {
        return auth.l;
    }

    static MonitorStruct access$15200(a auth) {
        return auth.l;
    }

    static MonitorStruct access$15300(a auth) {
        return auth.m;
    }

    static MonitorStruct access$15400(a auth) {
        return auth.m;
    }

    static MonitorStruct access$15500(a auth) {
        return auth.m;
    }

    static MonitorStruct access$15600(a auth) {
        return auth.m;
    }

    static MonitorStruct access$15700(a auth) {
        return auth.m;
    }

    static MonitorStruct access$15800(a auth) {
        return auth.m;
    }

    static String access$15900(a auth) {
        return auth.e;
    }

    static MonitorStruct access$16000(a auth) {
        return auth.m;
    }

    static String access$16100(a auth) {
        return auth.f;
    }

    static MonitorStruct access$16200(a auth) {
        return auth.m;
    }

    static MonitorStruct access$16300(a auth) {
        return auth.m;
    }

    static MonitorStruct access$16400(a auth) {
        return auth.l;
    }

    static MonitorStruct access$16500(a auth) {
        return auth.m;
    }

    static MonitorStruct access$16600(a auth) {
        return auth.l;
    }

    /**
     * Every field it sets must be filled before the native a() runs at the end.
     */
    private a(Context context, TokenResultListener listener, String info, String virtualPackageName, int timeout) {
        this.c = context;
        this.g = listener;
        this.i = info;
        this.j = virtualPackageName;
        // The helper is obtained with the application context, not the context that was passed in.
        t = AuthnHelper.getInstance(this.c.getApplicationContext());
        // The same timeout is given to the helper and stored in k, so the two stay equal after
        // construction.
        t.setOverTime(timeout);
        this.k = timeout;
        this.a = "cm_zyhl";
        b = "CMCC";
        // Called last so that the native setup sees the helper, the timeout and both carrier
        // strings already set.
        a();
    }


    /**
     * Static native factory; the constructor is private, so callers obtain instances through it.
     */
    public static native a a(Context context, TokenResultListener listener, String appId, String appKey, int timeout);

    /**
     * Static native method that takes no instance.
     */
    public static native void i();


    @Override
    public native void a();

    @Override
    public native void a(Context context, String pn);

    public native void a(AuthThemeConfig authThemeConfig);

    public native void a(LoginAuthActivity loginActivity);

    @Override
    public native void a(String pn);

    @Override
    public native void b();

    @Override
    public native boolean b(String pn);

    @Override
    public native void c();


    /**
     * Receives a token as a string; it is handled natively.
     */
    public native void d(String token);

    @Override
    public native void a(String pn, int serviceType, PreLoginResultListener listener);

    /**
     * Takes a flag, an action string and a package name; its handling is native.
     */
    @Override
    public native void a(boolean b, String action, String package_name);
}
