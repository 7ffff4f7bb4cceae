package com.obdatra.benben.widget;

import android.app.Activity;

import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Takes one photo with the camera or picks one from the gallery through PictureSelector; the
 * activity reads the result in onActivityResult with PictureSelector.obtainMultipleResult.
 * crop lets the user cut the photo to a square (an avatar).
 */
public class PhotoUtils {
    public static void cameraPhoto(Activity activity, boolean crop, int requestCode) {
        setUp(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()), crop)
                .forResult(requestCode);
    }

    /** selected is ticked again when the gallery opens. */
    public static void selectSinglePhoto(Activity activity, List<LocalMedia> selected, boolean crop, int requestCode) {
        setUp(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), crop)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .selectionData(selected)
                .forResult(requestCode);
    }

    /** The file to show and upload: the cropped copy if there is one. */
    public static String selectPhotoShow(LocalMedia media) {
        if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getRealPath() != null ? media.getRealPath() : media.getPath();
    }

    private static PictureSelectionModel setUp(PictureSelectionModel model, boolean crop) {
        return model.imageEngine(CustomSelectImageView.GlideEngine.INSTANCE)
                .isEnableCrop(crop)
                .withAspectRatio(1, 1);
    }
}
