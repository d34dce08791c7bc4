/*
 * Adds no checks of its own: it passes the views to TextCheckUtils, and its nested listener only
 * extends the parent's. So any SNTextCheckUtils.OnCompleteListener is accepted wherever the
 * parent's listener is.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.util;

import android.widget.TextView;

/**
 * Watches the SN field of a device (and any other required fields) like TextCheckUtils; the SN's
 * own format is checked by the screen.
 */
public class SNTextCheckUtils extends TextCheckUtils {

    public SNTextCheckUtils(TextView... views) {
        super(views);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        super.setOnCompleteListener(listener);
    }

    public interface OnCompleteListener extends TextCheckUtils.OnCompleteListener {
    }
}
