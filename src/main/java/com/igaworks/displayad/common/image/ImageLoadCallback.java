package com.igaworks.displayad.common.image;

import android.graphics.Bitmap;

/**
 * Heard once per ImageLoader.load call, after the view holds the bitmap.
 */
public interface ImageLoadCallback {

    /** Called on the main looper; the bitmap is null when the image could not be fetched or read. */
    void onLoaded(Bitmap bitmap);
}
