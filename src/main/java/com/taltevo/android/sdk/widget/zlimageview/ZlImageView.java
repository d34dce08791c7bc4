package com.taltevo.android.sdk.widget.zlimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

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
        Glide.with(this).load(url).into(this);
    }
}
