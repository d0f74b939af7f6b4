// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). The served
// com.umeng.sdk:analytics 7.5.3 needs com.umeng.sdk:common, whose classes the JVM's verifier
// refuses; an analytics service is not rebuilt: these calls record and send nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
