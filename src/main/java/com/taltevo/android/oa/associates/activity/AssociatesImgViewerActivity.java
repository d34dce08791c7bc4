/*
 * A static helper rather than an activity: it wraps each url in an Image, keeping their order, and
 * opens the gallery viewer at position. urls must not be null.
 */
package com.taltevo.android.oa.associates.activity;

import android.content.Context;

import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;

import java.util.ArrayList;

/**
 * Shows a moment's pictures, by their urls, in the gallery's image viewer.
 */
public class AssociatesImgViewerActivity {

    public static void activeActivity(Context context, ArrayList<String> urls, int position) {
        ArrayList<Image> images = new ArrayList<>();
        for (String url : urls) {
            images.add(new Image(url));
        }
        ImageViewerActivity.activeActivity(context, images, position, 0);
    }
}
