/*
 * Converts sizes with the system display metrics, not with those of a particular context.
 */
package com.tong.lib.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class SizeUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5, cast to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen's width in dp.
     */
    public static int getScreenWeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }
}
