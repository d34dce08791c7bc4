/*
 * Receives a debug log line for every response a bound session serves, including repeat requests
 * for one URL.
 */
package com.taltevo.android.browser.cache.webresource;

import com.taltevo.android.developer.ELog;

import java.io.File;

/**
 * The web view's side of a {@link WebResourceSession}: logs each resource the session serves from
 * the offline web apps.
 */
public class WebResourceSessionClientImpl {

    public static final String TAG = WebResourceSessionClientImpl.class.getSimpleName();

    /**
     * Called only by WebResourceSession, after the response stream has been opened.
     */
    void onResourceServed(String url, File file) {
        ELog.d(TAG, "served " + url + " from " + file.getAbsolutePath());
    }
}
