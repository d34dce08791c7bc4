/*
 * A single callback that hands over a loaded bitmap together with the image view it was loaded
 * for.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told when a picture loaded in the background is ready for its view.
 */
public interface ImgCallBack {
    void resultImgCall(ImageView imageView, Bitmap bitmap);
}
