// Stand-in for com.shuyu.gsyvideoplayer.listener.LockClickListener of GSYVideoPlayer (not served by
// any registry): told when the player's screen lock is switched.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
