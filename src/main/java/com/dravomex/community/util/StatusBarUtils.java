/*
 * Colours the window's status bar. The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is added first,
 * since the window draws the bar's background only with it.
 */
package com.dravomex.community.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * Paints the status bar with the colour resource colorId.
     */
    public static void setWindowStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorId));
    }
}
