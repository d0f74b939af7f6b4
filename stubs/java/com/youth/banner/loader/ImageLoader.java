// Stand-in for com.youth.banner.loader.ImageLoader of the banner library 1.x (not served by any
// registry): the app extends it to show one banner image in the ImageView that Banner hands it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
