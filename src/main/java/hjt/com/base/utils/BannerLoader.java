/*
 * Adapts the banner library's image loader to Glide, drawing every slide with the corner value
 * fixed at construction.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerLoader extends ImageLoader {

    private int coner;

    public BannerLoader(int coner) {
        this.coner = coner;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Each path must be a String; any other type throws ClassCastException here.
        GlideUtils.loadConerImage(imageView, (String) path, coner);

    }


}
