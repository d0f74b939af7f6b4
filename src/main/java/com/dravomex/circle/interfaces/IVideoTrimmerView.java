/*
 * Declares one teardown callback, onDestroy, for a video-trimmer view.
 */
package com.dravomex.circle.interfaces;

public interface IVideoTrimmerView {

    void onDestroy();

}
