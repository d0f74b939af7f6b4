/*
 * Keeps one process-wide map from a name to an open Activity. A screen registers itself with
 * putActivity, and a later removeActivity under the same name finishes it and drops the entry.
 */
package com.dravomex.community.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Open screens kept under a name, so that another screen can close them by that name (the login
 * screens once a login has succeeded, the share sheet once WeChat has shared).
 */
public class ActivityTaskManager {

    private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();

    private final Map<String, Activity> activities = new HashMap<>();

    public static ActivityTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * A second put under the same name replaces the earlier screen, which can then no longer be
     * finished through this map.
     */
    public synchronized void putActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    /**
     * Finishes the screen kept under name, if there is one.
     */
    public synchronized void removeActivity(String name) {
        Activity activity = activities.remove(name);
        if (activity != null) {
            activity.finish();
        }
    }
}
