/*
 * Keeps one instance per process, created on the first get under the class lock. createPage makes
 * a new WebPage on every call, and recycle passes only non-null pages on to WebPage.recycle.
 */
package com.taltevo.android.browser;

import android.content.Context;

/**
 * Makes and recycles the {@link WebPage}s of the app's web views.
 */
public class Controller {

    private static Controller sInstance;

    public static synchronized Controller get(Context context) {
        if (sInstance == null) {
            sInstance = new Controller();
        }
        return sInstance;
    }

    public WebPage createPage() {
        return new WebPage();
    }

    public void recycle(WebPage page) {
        if (page != null) {
            page.recycle();
        }
    }
}
