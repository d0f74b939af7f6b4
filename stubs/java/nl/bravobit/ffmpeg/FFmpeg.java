// Stand-in for nl.bravobit.ffmpeg.FFmpeg of android-ffmpeg (not served by any registry); a video
// encoder is not rebuilt: every run reports onStart, then onFailure, as on a device without the
// ffmpeg binary.
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {

    private static final FFmpeg INSTANCE = new FFmpeg();

    public static FFmpeg getInstance(Context context) {
        return INSTANCE;
    }

    public void execute(String[] command, ExecuteBinaryResponseHandler handler) {
        // Calls back at once on the caller's thread, not asynchronously as the library does.
        handler.onStart();
        handler.onFailure("ffmpeg binary is not available on this device");
    }
}
