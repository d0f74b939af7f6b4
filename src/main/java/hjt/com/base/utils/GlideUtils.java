/*
 * Static helpers that load a URL into an ImageView with Glide. Every variant shows ic_error on
 * failure and uses DiskCacheStrategy.ALL. They differ in shape (circle, center-crop, no crop, four
 * rounded corners, or only the top or bottom pair rounded). The SmallSize and CenterSize variants
 * append a resize query to the URL so the server returns a smaller image.
 */
package hjt.com.base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tong.lib.utils.RoundedCornersTransform;
import com.tong.lib.utils.SizeUtils;

import hjt.com.base.R;

public class GlideUtils {
    //设置 Glide 图片url获取 缩略图
    private static String CenterSize = "?x-oss-process=image/resize,l_600";
    private static String SmallSize = "?x-oss-process=image/resize,l_400";

    //以下是加载圆形图片
    public static void loadCircleImage(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .error(R.mipmap.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The load is tied to the ImageView's context, and the result goes straight into the view.
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    //比较小的 缩略图
    public static void loadCircleImageSmallSize(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .error(R.mipmap.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view.getContext())
                .load(url+SmallSize)
                .apply(options)
                .into(view);
    }

    //比较偏中的 缩略图
    public static void loadCircleImageCenterSize(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .error(R.mipmap.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Same circle options; the 600 resize query gives a larger image than the small variant.
        Glide.with(view.getContext())
                .load(url+CenterSize)
                .apply(options)
                .into(view);
    }

    public static void loadImage(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }
    public static void loadImageSmallSize(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view.getContext())
                .load(url + SmallSize)
                .apply(options)
                .into(view);
    }


    //比较偏中的 缩略图
    public static void loadImageCenterSize(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view.getContext())
                .load(url + CenterSize)
                .apply(options)
                .into(view);
    }

    /**
     * No crop transform is set, so the image is scaled according to the ImageView's own scaleType.
     */
    public static void loadImageNoCenterCrop(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }
    //设置4个圆角
    public static void loadConerImage(ImageView view, String url, int radius) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_error)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadConerImageSmallSize(ImageView view, String url, int radius) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_error)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(view.getContext())
                .load(url + SmallSize)
                .apply(options)
                .into(view);
    }

    public static void loadConerImageCenterSize(ImageView view, String url, int radius) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_error)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(view.getContext())
                .load(url + CenterSize)
                .apply(options)
                .into(view);
    }

    //分别设置上方两个、下方两个圆角
    public static void loadConerImage(ImageView view, String url, int radius, boolean top, boolean bottom) {
        RoundedCornersTransform transform = new RoundedCornersTransform(view.getContext(), SizeUtils.dp2px(radius));
        // The top flag is passed for the first two corners and the bottom flag for the last two,
        // so passing true and false rounds only the top pair.
        transform.setNeedCorner(top, top, bottom, bottom);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.ic_error)
                .transform(new MultiTransformation<>(new CenterCrop(), transform))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(view.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

}
