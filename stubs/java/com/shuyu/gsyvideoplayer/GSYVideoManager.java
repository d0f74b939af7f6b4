// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager of GSYVideoPlayer (not served by any
// registry): remembers the player that is in window fullscreen so that a back press can leave it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static StandardGSYVideoPlayer fullscreenPlayer;

    public static void enterWindowFull(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /** Takes the player out of window fullscreen; false when none was in it. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreenPlayer;
        fullscreenPlayer = null;
        if (player == null || !player.isIfCurrentIsFullscreen()) {
            return false;
        }
        player.quitWindowFullscreen();
        return true;
    }
}
