/*
 * decodeFile decodes in two passes, first reading only the picture's size and then decoding it
 * with the sample size from sampleSize; decodeThumbnail calls it with a square target. insertImage
 * hands a bitmap to the media store.
 */
package com.taltevo.android.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

/**
 * Decoding pictures at a reduced size, and saving them to the gallery.
 */
public class ImageUtils {

    /**
     * Largest power-of-two sample size that keeps the picture at least width x height.
     */
    private static int sampleSize(BitmapFactory.Options bounds, int width, int height) {
        // Doubles while halving again would keep both sides at or above the target: 4000x3000 for
        // 1000x1000 stops at 2, since 4 would give 750 rows.
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * The picture scaled down by powers of two while it stays at least width x height; null when
     * it cannot be read.
     */
    public static Bitmap decodeFile(int width, int height, File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills outWidth and outHeight only, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inJustDecodeBounds = false;
        // Targets under 1 become 1; with 0 the tests in sampleSize would always hold.
        options.inSampleSize = sampleSize(options, Math.max(1, width), Math.max(1, height));
        // A file that is not a readable picture leaves outWidth at -1, so the sample stays 1 and
        // this decode returns null.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * A thumbnail of the picture at the path, about size pixels on its shorter side.
     */
    public static Bitmap decodeThumbnail(String path, int size) {
        // Both sides stay at least size, so the shorter side ends between size and just under
        // twice size.
        return path == null ? null : decodeFile(size, size, new File(path));
    }

    /**
     * Saves the picture to the gallery; returns its content uri as text, or null.
     */
    public static String insertImage(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        return MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
    }
}
