/*
 * Holds one static, stateless time formatter for the trimmer's encoder arguments.
 */
package com.dravomex.circle.features.trim;

import java.util.Locale;

/**
 * Helpers of the video trimmer.
 */
public class VideoTrimmerUtil {

    /**
     * Formats whole seconds as the "HH:mm:ss" time that the encoder's -ss option takes; 125 gives
     * "00:02:05".
     */
    public static String convertSecondsToTime(long seconds) {
        // Hours are not wrapped, so 90000 seconds gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
