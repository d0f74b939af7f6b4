/*
 * Subclasses the FFmpeg binary response handler and overrides its failure and success callbacks
 * with empty bodies.
 */
package com.dravomex.circle.interfaces;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

public class VideoCompressListener extends ExecuteBinaryResponseHandler{
    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onSuccess(String message) {
    }
}
