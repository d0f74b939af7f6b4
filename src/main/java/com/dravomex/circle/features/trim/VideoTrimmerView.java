/*
 * Builds a vertical view in code: a VideoView that takes the spare height, with two text buttons
 * under it. initVideoByURI must run before the cover button is tapped, since that button reads
 * uri's path and the current playback position. The listener set by setOnGifVideoListener receives
 * both the cancel and the GIF result. The owner pauses playback with onVideoPause and sets
 * restoreState; when the window becomes visible again, playback restarts once. onDestroy stops
 * playback for good.
 */
package com.dravomex.circle.features.trim;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravomex.circle.features.gif.VideoGif;
import com.dravomex.circle.interfaces.IVideoTrimmerView;
import com.dravomex.circle.interfaces.VideoGifListener;

import java.io.File;

/**
 * The trimmer of VideoGifActivity: plays the chosen video; "取消" cancels, "获取封面" cuts the
 * 3 seconds from the shown position into a GIF through VideoGif and reports to the listener.
 */
public class VideoTrimmerView extends LinearLayout implements IVideoTrimmerView {

    private final VideoView videoView;
    private VideoGifListener listener;
    private Uri uri;
    /**
     * Set when the screen pauses, so the video starts again when the view is shown anew.
     */
    private boolean restoreState;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        // Height 0 with weight 1 lets the video fill whatever the buttons leave.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The listener is read at tap time, so it may be set after construction but must be set
        // before any tap.
        addView(button("取消", () -> listener.onCancle()));
        addView(button("获取封面", () -> {
            // A millisecond-stamped name in the app's cache dir gives each capture a new file.
            String gif = new File(context.getCacheDir(), System.currentTimeMillis() + ".gif").getPath();
            // Passes the uri's path part, not the uri, along with the current position in
            // milliseconds.
            VideoGif.gif(context, uri.getPath(), gif, videoView.getCurrentPosition(), listener);
        }));
    }

    private TextView button(String text, Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(30, 30, 30, 30);
        button.setOnClickListener(v -> action.run());
        return button;
    }

    public void setOnGifVideoListener(VideoGifListener listener) {
        this.listener = listener;
    }

    public void initVideoByURI(Uri uri) {
        this.uri = uri;
        videoView.setVideoURI(uri);
        videoView.start();
    }

    public void onVideoPause() {
        videoView.pause();
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (restoreState && visibility == VISIBLE) {
            // Cleared first, so later visibility changes don't restart playback again.
            restoreState = false;
            videoView.start();
        }
    }

    @Override
    public void onDestroy() {
        videoView.stopPlayback();
    }
}
