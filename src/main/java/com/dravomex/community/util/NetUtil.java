/*
 * Holds only compile-time String constants, which javac inlines into every class that reads them.
 * Changing a value therefore needs those classes rebuilt.
 */
package com.dravomex.community.util;

/**
 * The community module's network constants.
 */
public class NetUtil {
    /**
     * The app's id and secret on WeChat's open platform (placeholders, as in the other modules).
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * The channel the app reports when it logs in.
     */
    public static final String APPLICATION_CHANNEL = "android";
}
