// Stand-in for nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler of android-ffmpeg (not served by any
// registry): the steps of an FFmpeg run, empty until the app overrides them.
package nl.bravobit.ffmpeg;

/**
 * Has no onProgress or onFinish, unlike the library's handler.
 */
public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }
}
