package com.dravomex.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravomex.AppTestSupport;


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
    }

    public static void stop() {
        AppTestSupport.stopServer();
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
