package com.example.framwork.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide. A String image is a URL or a local file path; a null or empty
 * one shows the error (else placeholder) image.
 */
public class ImageLoaderUtils {

    /** The placeholder also stands in when the load fails. */
    public static void display(Context context, ImageView view, String url, int placeholderRes) {
        display(context, view, url, placeholderRes, placeholderRes);
    }

    public static void display(Context context, ImageView view, String url, int placeholderRes, int errorRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }

    public static void display(Context context, ImageView view, int resId, int placeholderRes) {
        Glide.with(context).load(resId).placeholder(placeholderRes).into(view);
    }

    public static void display(Context context, ImageView view, String pathOrUrl) {
        Glide.with(context).load(pathOrUrl).into(view);
    }
}
