/*
 * Uploads a list of picked media files to the server one after another on an RxJava io thread,
 * then hands their server addresses to the listener on the main thread. toUpload shows a long
 * toast. The background callable reads each file's bytes through the ContentResolver and PUTs them
 * with one shared OkHttp client, and the result list keeps the input order. finishLoading cancels
 * whichever toast the latest toUpload stored in the shared field.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.tong.lib.utils.AppContextUtil;

import hjt.com.base.bean.main.UpLoadInfo;
import hjt.com.base.constant.UrlConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads picked pictures as objects to the app's server (no outside storage service is used):
 * each file is PUT to "&lt;server&gt;oss/&lt;type&gt;/&lt;random name&gt;", and that address is
 * its oUrl. A "上传中" notice shows while uploading; it is taken away when the upload ends, or,
 * when finishLoading is false, by the later call to finishLoading().
 */
public class OssUploadUtils {

    private static OssUploadUtils mInstance;

    private final OkHttpClient client = new OkHttpClient();
    private Toast loading;

    public static synchronized OssUploadUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OssUploadUtils();
        }
        return mInstance;
    }

    public void toUpload(String type, List<LocalMedia> files, UploadListener listener) {
        toUpload(type, files, listener, true);
    }

    public void toUpload(String type, List<LocalMedia> files, UploadListener listener, boolean finishLoading) {
        Context context = AppContextUtil.getContext();
        loading = Toast.makeText(context, "上传中…", Toast.LENGTH_LONG);
        loading.show();
        // Uploads run in sequence. The first file that fails throws, which ends the whole batch
        // and sends control to the error handler with no list.
        Observable.fromCallable(() -> {
            List<UpLoadInfo> result = new ArrayList<>();
            for (LocalMedia media : files) {
                result.add(upload(context, type, media));
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // With finishLoading false the toast stays up, so the caller can keep it
                    // during further work and dismiss it with finishLoading().
                    if (finishLoading) {
                        finishLoading();
                    }
                    listener.onSuccess(list);
                }, e -> {
                    // On failure the toast is cancelled whatever finishLoading was, and the
                    // listener is not called.
                    finishLoading();
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                });
    }

    public void finishLoading() {
        if (loading != null) {
            loading.cancel();
            loading = null;
        }
    }

    private UpLoadInfo upload(Context context, String type, LocalMedia media) throws IOException {
        // Sends the compressed copy when the picker made one.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        byte[] bytes;
        // Paths may be content URIs or plain file paths; a plain path becomes a file URI, so the
        // same ContentResolver call reads both.
        try (InputStream in = context.getContentResolver().openInputStream(path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)))) {
            bytes = readAll(in);
        }
        // A random UUID with its dashes removed gives a 32-character hex name.
        String name = UUID.randomUUID().toString().replace("-", "");
        int dot = path.lastIndexOf('.');
        // Keeps the extension only when the last dot comes after the last slash: "/a/b.jpg" gives
        // ".jpg", while "/a.b/c" gives none.
        if (dot > path.lastIndexOf('/')) {
            name += path.substring(dot);
        }
        String url = UrlConstants.getServerUrl() + "oss/" + type + "/" + name;
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse(media.getMimeType() == null ? "image/jpeg" : media.getMimeType()), bytes))
                .build();
        // execute blocks; this method runs only inside toUpload's io-thread callable. Any
        // unsuccessful status becomes an IOException that fails the batch, and the response is
        // closed either way.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: " + response.code());
            }
        }
        UpLoadInfo info = new UpLoadInfo();
        info.setoUrl(url);
        return info;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at end of stream; each chunk of up to 8192 bytes is appended as it is
        // read.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public interface UploadListener {
        void onSuccess(List<UpLoadInfo> list);
    }
}
