/*
 * Bundles the three arguments of an activity result so that a page's handler can match requestCode
 * to the JS call it started; intent may be null.
 */
package com.taltevo.android.events.webview;

import android.content.Intent;

/**
 * Posted when an activity started for a page's JS call returns its result.
 */
public class JsCallbackEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent intent;

    public JsCallbackEvent(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
