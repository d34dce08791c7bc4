/*
 * Bundles the activity-result arguments of a file choice so that the web view's handler can match
 * requestCode and read the chosen files from intent.
 */
package com.taltevo.android.events.webview;

import android.content.Intent;

/**
 * Posted when the file chooser a page opened returns its result.
 */
public class WebViewChooseFileResultEvent {

    public final int requestCode;
    public final int resultCode;
    public final Intent intent;

    public WebViewChooseFileResultEvent(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
