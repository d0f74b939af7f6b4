/*
 * Supplies the picture picker's ImageEngine from one shared instance that loads every kind of
 * image the same way, with Glide straight into the ImageView. register installs it in
 * PictureSelectionConfig and listens to the app's activity lifecycle. On each resume it puts
 * itself back into that static field, so a picker opened from any screen finds it; the other
 * lifecycle callbacks do nothing.
 */
package hjt.com.base.utils.picture;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loader, on Glide. The picker refuses to open without one and drops
 * it each time it closes, so register(app) hands it back whenever a screen of the app starts.
 */
public class GlideEngine implements ImageEngine, Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly, so the installed engine and the lifecycle listener are the same object.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static void register(Application app) {
        PictureSelectionConfig.imageEngine = INSTANCE;
        app.registerActivityLifecycleCallbacks(INSTANCE);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view and completion callback are not used; long images load into the
        // plain ImageView like any other.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Runs on every resume, including for the screen under the picker when the picker closes,
        // so the field is set again before the next picker opens from there.
        PictureSelectionConfig.imageEngine = this;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
