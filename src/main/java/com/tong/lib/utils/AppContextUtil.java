/*
 * Keeps the application context rather than the context passed in, so the stored object does not
 * hold on to an activity. getContext returns null until init has run.
 */
package com.tong.lib.utils;

import android.content.Context;

/**
 * The application context, kept by BaseApplication for the code that has no context of its own.
 */
public class AppContextUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
