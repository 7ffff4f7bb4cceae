package com.obdatra.benben.ui.mine.popup;

import android.app.Activity;

import java.util.Arrays;

/**
 * Asks where a photo comes from: index 0 the camera, 1 the gallery.
 */
public class SelectPhotoPopup extends SelectListPopup {

    public SelectPhotoPopup(Activity context, OnSelectListener listener) {
        super("选择照片", context, Arrays.asList("拍照", "从相册选择"), (title, position) -> listener.onSelect(position));
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }
}
