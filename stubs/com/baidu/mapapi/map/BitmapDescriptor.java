// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker's image, as a drawable resource id
// or as a bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource id; 0 for an image made from a view. */
    public int getResourceId() {
        return resourceId;
    }

    /** The image made from a view; null for a resource image. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
