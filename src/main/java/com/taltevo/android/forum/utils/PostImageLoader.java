/*
 * Fetches post images through Glide in two ways: getImageFile blocks until the image is downloaded
 * into Glide's cache and returns that file, while loadImage decodes the full-size picture into an
 * ImageView asynchronously.
 */
package com.taltevo.android.forum.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;

import java.io.File;

/**
 * Loads post images with Glide: a file for saving, or the full-size picture into a view.
 */
public class PostImageLoader {

    public File getImageFile(@NonNull Context context, @NonNull Object model) {
        try {
            // submit().get() blocks the calling thread until the download ends, so callers should
            // run this off the UI thread; any exception is printed and turns into a null result.
            return Glide.with(context)
                    .downloadOnly()
                    .load(model)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadImage(int position, @NonNull Object model, @NonNull ImageView imageView) {
        Glide.with(imageView)
                .load(model)
                .apply(new RequestOptions()
                        .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .dontAnimate()
                        .dontTransform()
                        .placeholder(R.color.sdk_color_107))
                .into(imageView);
    }
}
