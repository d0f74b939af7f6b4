/*
 * Static helpers shared by the community tests. They read the started-activity queue and the
 * latest toast, click a view by id, and send a finger's touch sequence to a list, then run the
 * main looper for a second.
 */
package com.dravomex.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the community tests add to AppTestSupport: reading what a screen started or said, and a
 * finger's tap or pull.
 */
public final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    /** The next screen the app started (from any of its screens or the router), or null. */
    public static Intent started() {
        // Takes the intent off the application shadow's queue, so each call returns the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The simple class name of the next screen started, or null. */
    public static String startedName() {
        Intent intent = started();
        // The greedy pattern removes everything up to the last dot, so a full class name ending in
        // ".LoginActivity" becomes "LoginActivity".
        return intent == null ? null : intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    public static String toast() {
        // Returns null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Pulls the list down (refresh) or up (load more) by a finger, and waits out the list's delay. */
    public static void pull(View list, boolean down) {
        long now = SystemClock.uptimeMillis();
        // Three y positions: down moves the finger 100, 160, 500 (downward), up moves it 500, 440,
        // 100.
        int[] ys = down ? new int[]{100, 160, 500} : new int[]{500, 440, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Math.min repeats the last y for the fourth event, so ACTION_UP lifts where the last
            // move ended. Event times step by 1 ms from now.
            MotionEvent event = MotionEvent.obtain(now, now + i, actions[i], 50, ys[Math.min(i, 2)], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs the main looper a second ahead, so delayed callbacks from the pull run before the
        // test reads the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
