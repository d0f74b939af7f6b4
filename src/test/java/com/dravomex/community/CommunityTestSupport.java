package com.dravomex.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.dravomex.AppTestSupport;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the community tests add to AppTestSupport: a fresh server with the router on this test's
 * app (the app's start, App, inits ARouter once per process, and each test runs on a new app), and
 * reading what a screen started or said.
 */
public final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    public static void start() throws Exception {
        AppTestSupport.startServer();
        for (String router : new String[]{"launcher._ARouter", "core.LogisticsCenter"}) {
            Field context = Class.forName("com.alibaba.android.arouter." + router).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        }
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
    }

    /** Stops the server; Glide, which keeps the app it started on, starts again on the next test's. */
    public static void stop() {
        AppTestSupport.stopServer();
        Glide.tearDown();
    }

    /** The next screen the app started (from any of its screens or the router), or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The simple class name of the next screen started, or null. */
    public static String startedName() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
