/*
 * Callbacks a trim task uses to report its start, its cancellation and the finished result URL.
 */
package com.dravomex.circle.interfaces;

public interface VideoTrimListener {
    void onStartTrim();

    void onCancel();

    void onFinishTrim(String url);
}
