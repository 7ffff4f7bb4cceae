/*
 * Keeps the shown images as path or URL strings in one list, and every change, whether a gallery
 * result or setStringList, ends in refresh(), which rebuilds all the children. Every child,
 * thumbnail or "+" cell, opens the gallery on tap. The gallery reports to the host activity, so
 * setRequestCode must be called before the user taps, and the activity must pass its
 * onActivityResult calls to this view. The view's context must be an Activity for the gallery to
 * open.
 */
package com.example.framwork.widget.selectgvimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picked image, or an "add" cell while there is none. A tap opens the PictureSelector
 * gallery for one image; the host activity forwards its onActivityResult here. The images are
 * local file paths once picked, or the URLs given through setStringList.
 */
public class CustomSelectImageView extends LinearLayout {
    /**
     * getSelectsImageList hands this same list out; the view only redraws after a gallery result
     * or setStringList.
     */
    private final List<String> images = new ArrayList<>();
    private boolean camera;
    /**
     * Stays 0 until setRequestCode is called; results are matched against it.
     */
    private int requestCode;

    public CustomSelectImageView(Context context) {
        this(context, null);
    }

    public CustomSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The list is empty here, so the first layout shows only the "+" cell.
        refresh();
    }

    /** Whether the gallery offers to take a photo. */
    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    /** The request code the gallery is opened with and whose results this view takes. */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or with any code other than RESULT_OK, leave the
        // current images as they are.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        // A new pick replaces the old images rather than adding to them.
        images.clear();
        for (LocalMedia media : result) {
            // The real path is preferred; when it is empty, the media's plain path is stored
            // instead.
            images.add(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
        }
        refresh();
    }

    public List<String> getSelectsImageList() {
        return images;
    }

    public void setStringList(List<String> urls) {
        images.clear();
        images.addAll(urls);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        // The cell edge is 80 dp in pixels; at density 3.0 that is 240 px.
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        for (String path : images) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(path).into(iv);
            // Tapping a shown image reopens the gallery, so picking again replaces it.
            iv.setOnClickListener(this::openGallery);
            addView(iv, new LayoutParams(size, size));
        }
        // The "+" cell appears only while there is no image.
        if (images.isEmpty()) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setTextColor(0xFF999999);
            add.setBackgroundColor(0xFFF2F2F2);
            add.setOnClickListener(this::openGallery);
            addView(add, new LayoutParams(size, size));
        }
    }

    private void openGallery(View v) {
        // The context is cast to Activity; forResult delivers the pick to that activity's
        // onActivityResult under requestCode.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(camera)
                .forResult(requestCode);
    }

    /** Loads the gallery's thumbnails and previews with Glide. */
    public static class GlideEngine implements ImageEngine {
        /**
         * Holds no state, so one shared instance serves every gallery.
         */
        public static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Loads into the plain imageView through Glide, like the other loaders.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
