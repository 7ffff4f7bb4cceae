// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): a marker image.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** The image a marker is drawn with. */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
