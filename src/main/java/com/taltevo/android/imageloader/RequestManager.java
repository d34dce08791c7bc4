/*
 * Chooses how to load a picture from the class of the view, and forwards REST requests to
 * RestRequestManager. The applyPortrait overloads chain down to the one that takes a default
 * resource. The background variant sets the background first and then delegates. The
 * default-resource variant either gives a NetworkImageView its url and default id, or builds a
 * Glide request that uses the same resource as placeholder, error and fallback.
 */
package com.taltevo.android.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Loads pictures (URLs or local paths) into image views, a network image view through its own url
 * (so its layout pass keeps the picture), others with Glide, and hands REST requests to the
 * request queue.
 */
public class RequestManager {

    public static void addRequest(Request<?> request, Object tag) {
        // A null request is dropped without reaching the queue.
        if (request != null) {
            RestRequestManager.addRequest(request, tag);
        }
    }

    public static void cancelAll(Object tag) {
        RestRequestManager.cancelAll(tag);
    }

    public static void applyPortrait(ImageView view, String url) {
        // A default of 0 means no default picture is set.
        applyPortrait(view, 0, url);
    }

    /**
     * @param defaultRes shown while loading, and when there is no picture or it fails (0: none)
     */
    public static void applyPortrait(ImageView view, int defaultRes, String url) {
        if (view == null) {
            return;
        }
        if (view instanceof NetworkImageView) {
            if (defaultRes != 0 && view.getWidth() == 0 && view.getHeight() == 0) {
                // a view with no size loads nothing before its layout pass: its default shows now
                view.setImageResource(defaultRes);
            }
            ((NetworkImageView) view).setDefaultImageResId(defaultRes);
            ((NetworkImageView) view).setImageUrl(url, RestRequestManager.getImageLoader());
            return;
        }
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(view).load(url);
        if (defaultRes != 0) {
            // Using one resource for all three covers loading, failure and a null url alike; with
            // 0, none of the three is set.
            builder = builder.placeholder(defaultRes).error(defaultRes).fallback(defaultRes);
        }
        builder.into(view);
    }

    /**
     * @param backgroundRes background behind the picture (a colour or drawable resource)
     */
    public static void applyPortrait(ImageView view, int backgroundRes, int defaultRes, String url) {
        if (view == null) {
            return;
        }
        // Set before the picture loads, so it shows behind a transparent or still-loading image; a
        // value of 0 clears the background.
        view.setBackgroundResource(backgroundRes);
        applyPortrait(view, defaultRes, url);
    }
}
