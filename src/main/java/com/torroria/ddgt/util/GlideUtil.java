package com.torroria.ddgt.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torroria.ddgt.R;

/**
 * Static Glide shortcuts that load a URL into an ImageView: plain, with placeholder and error
 * images, as a portrait, with rounded corners, or cropped to a circle. Each call starts a new
 * Glide request tied to the given context.
 */
public class GlideUtil {

    public static void loadImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, ImageView imageView, String url, int defaultImage, int errorImage) {
        // The placeholder shows while the image loads and the error image replaces it when loading
        // fails; both are drawable resource ids.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultImage).error(errorImage)).into(imageView);
    }

    /**
     * A user's portrait, with the default portrait while loading or when it fails.
     */
    public static void loadPortrait(Context context, ImageView imageView, String url) {
        loadImg(context, imageView, url, R.mipmap.ic_default_protrait, R.mipmap.ic_default_protrait);
    }

    public static void loadImgRoundCorners(Context context, ImageView imageView, String url, int radius) {
        // radius goes to RoundedCorners as pixels, not dp.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    public static void loadCircleImg(Context context, ImageView imageView, String url) {
        // circleCropTransform crops the image to its centre square and clips that square to a
        // circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
