// Stand-in for com.youth.banner.listener.OnBannerListener of the banner library 1.x (not served by
// any registry): told the position of the banner page that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
