// Stand-in for com.youth.banner.BannerConfig of the banner library 1.x (not served by any registry):
// the indicator style and gravity values that the callers pass to Banner.
package com.youth.banner;

public class BannerConfig {

    public static final int CIRCLE_INDICATOR = 1;

    public static final int CENTER = 6;
}
