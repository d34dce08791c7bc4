/*
 * Adds a one-argument setImageUrl to NetworkImageView that always loads through the image loader
 * from RestRequestManager, so callers need not pass a loader.
 */
package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * A network image that loads its picture from a url by itself.
 */
public class ZlImageView extends NetworkImageView {

    public ZlImageView(Context context) {
        super(context);
    }

    public ZlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, RestRequestManager.getImageLoader());
    }
}
