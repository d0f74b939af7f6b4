/*
 * Small static helpers for number text, empty checks and window appearance. The number helpers go
 * through BigDecimal, so rounding works on decimal digits and not on binary floating-point values.
 */
package com.tong.lib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // Only null and zero length count as empty; a string of spaces does not.
        return s == null || s.length() == 0;
    }

    /**
     * A number with at most two decimals, rounded half up, trailing zeros dropped: "12.345" gives
     * "12.35", "12.50" gives "12.5", "3.0" gives "3".
     */
    public static String getDouble(String number) {
        // Surrounding spaces are trimmed first. Text that is not a number throws
        // NumberFormatException, and null throws NullPointerException.
        return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Exactly two decimals, rounded half up: 12.5 gives "12.50", 2.675 gives "2.68".
     */
    public static String formatTwoDecimalPlaces(double number) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 is rounded as
        // 2.675 and not as its slightly smaller binary value.
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The part before the decimal point: "12.50" gives "12", "7" gives "7".
     */
    public static String getFront(String number) {
        int point = number.indexOf('.');
        // Only the first point counts, and a string without one comes back unchanged.
        return point < 0 ? number : number.substring(0, point);
    }

    /**
     * A float without its ".0" when it is whole: 12.0f gives "12", 12.5f gives "12.5".
     */
    public static String floatToInt(float number) {
        // The cast drops any fraction, so the comparison holds only when there was none to drop.
        return number == (int) number ? String.valueOf((int) number) : String.valueOf(number);
    }

    /**
     * Lets a shown dialog fill the screen over a transparent background; its layout draws the rest.
     */
    public static void setDialogFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        // The transparent background and zero decor padding remove the default frame and inset, so
        // MATCH_PARENT reaches the screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Dims (alpha below 1) or restores the activity's window behind a pop.
     */
    public static void backgroundAlpha(Context context, float alpha) {
        // The context must be an Activity or the cast throws ClassCastException. Alpha runs from
        // 0, invisible, to 1, opaque.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
