/*
 * A process-wide holder of the local pages' base URL, built once from the first Context passed to
 * get and kept for all later calls.
 */
package com.taltevo.android.browser;

import android.content.Context;

import java.io.File;

/**
 * Where the web view's local pages live: the folder of the offline web apps, which relative links
 * of locally loaded content resolve against.
 */
public class VersionController {

    private static VersionController sInstance;

    private final String currentPath;

    private VersionController(Context context) {
        currentPath = "file://" + new File(context.getFilesDir(), "www").getAbsolutePath();
    }

    public static synchronized VersionController get(Context context) {
        if (sInstance == null) {
            sInstance = new VersionController(context);
        }
        return sInstance;
    }

    public String getCurrentPath() {
        return currentPath;
    }
}
