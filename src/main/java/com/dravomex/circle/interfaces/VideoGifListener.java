/*
 * Callbacks reporting a GIF task's cancel, start, failure, and success with file path and
 * duration.
 */
package com.dravomex.circle.interfaces;

public interface VideoGifListener {
    void onCancle();
    void onStartGif();
    void onSuccess(String filePath,long duration);
    void onFailure(String message);
}
