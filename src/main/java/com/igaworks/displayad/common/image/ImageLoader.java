package com.igaworks.displayad.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.igaworks.displayad.common.network.AdRequest;
import com.igaworks.displayad.common.util.Logger;

/**
 * Fetches an image off the main thread, decodes it at about the size asked and sets it into the
 * view on the main looper before the callback hears it.
 */
public class ImageLoader {

    public static void load(final String url, final ImageView imageView, final int width, final int height, final ImageLoadCallback callback) {
        AdRequest.inBackground(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try {
                    // Any failure, whether fetch or decode, ends as a null bitmap rather than an
                    // exception for the caller.
                    decoded = decode(AdRequest.fetch(url), width, height);
                } catch (Exception e) {
                    Logger.error(Thread.currentThread(), e);
                }

                final Bitmap bitmap = decoded;
                // Back on the main looper, because the ImageView may only be touched there.
                AdRequest.onMainLooper(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap leaves the view's old content in place.
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                        callback.onLoaded(bitmap);
                    }
                });
            }
        });
    }

    /**
     * Halves the decoded size while the image stays at least as large as asked on both sides.
     */
    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels. Data that is not an image
        // leaves outWidth at -1, so the loop below keeps 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        int sampleSize = 1;
        // Doubles while one more halving still covers both sides. E.g. 1200x800 asked at 300x200
        // gives 4 (300x200); asked at 400x200 it gives 2 (600x400). A size of 0 keeps 1.
        while (width > 0 && height > 0
                && options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
