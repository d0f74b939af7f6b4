/*
 * Starts playing the intent's url as soon as the player is set up and ties the player to the
 * activity's lifecycle. Pause and resume follow onPause and onResume, and onDestroy releases the
 * player.
 */
package com.dravomex.community.activity;

import android.os.Bundle;

import com.dravomex.community.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tong.lib.base.BaseActivity;

/**
 * Plays the video at "url" full screen; back closes it.
 */
public class VideoFullPlayActivity extends BaseActivity {

    private StandardGSYVideoPlayer video;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video_full_play;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    /**
     * Answers false to the base class's status bar hook.
     */
    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        video = findViewById(R.id.video);
        video.setUp(getIntent().getStringExtra("url"), true, "");
        video.startPlayLogic();
    }

    @Override
    protected void initEvent() {
        video.getBackButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void onPause() {
        // Goes through getCurrentPlayer so the player now shown is the one paused. The pause comes
        // before super here, as the release does in onDestroy.
        video.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        video.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        video.getCurrentPlayer().release();
        super.onDestroy();
    }
}
