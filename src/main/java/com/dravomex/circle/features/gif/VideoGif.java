/*
 * Cuts a three-second clip out of a video, starting at a millisecond offset, by running an FFmpeg
 * command and passing the outcome to an optional listener. The command is started asynchronously;
 * start, failure and success are relayed to the callback from the response handler.
 */
package com.dravomex.circle.features.gif;

import android.content.Context;
import android.util.Log;

import com.dravomex.circle.features.trim.VideoTrimmerUtil;
import com.dravomex.circle.interfaces.VideoGifListener;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

public class VideoGif {
    /**
     * 从 startMs 起截取 3 秒视频输出到 newFile
     *
     * @param context  上下文
     * @param oldFile  源视频文件路径
     * @param newFile  输出文件路径
     * @param startMs  起始时间（毫秒）
     * @param callback 执行回调
     */
    public static void gif(Context context, String oldFile, String newFile, long startMs, VideoGifListener callback) {
        // Integer division drops the sub-second part, so the clip starts on a whole second:
        // startMs 2500 becomes 2 seconds.
        String start=VideoTrimmerUtil.convertSecondsToTime(startMs/1000);
        // Because "-t" and "-ss" come before "-i", they apply to the input: seek to start, read 3
        // seconds. "-y" overwrites newFile if it exists.
        String[] command = {"-t", "3", "-ss", start, "-i", oldFile, "-y", newFile};
        Log.e("trim", startMs+ ";" + start+";");

        try {
            FFmpeg.getInstance(context).execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (callback != null)
                        callback.onStartGif();
                }

                @Override
                public void onFailure(String msg) {
                    if (callback != null)
                        callback.onFailure("Compress video failed!" + msg);
                }

                @Override
                public void onSuccess(String msg) {
                    // The listener gets the output path and the original millisecond start, not
                    // the rounded one.
                    if (callback != null)
                        callback.onSuccess(newFile,startMs);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
