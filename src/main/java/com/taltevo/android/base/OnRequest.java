/*
 * A view asks its screen to start an activity, and the screen later passes the result for
 * requestCode to the listener that asked.
 */
package com.taltevo.android.base;

import android.content.Intent;

/**
 * A screen that starts activities for the views inside it (editor fields, pickers) and hands the
 * result back to the view that asked.
 */
public interface OnRequest {

    void onRequest(OnRequestListener listener, Intent intent, int requestCode);

    interface OnRequestListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
