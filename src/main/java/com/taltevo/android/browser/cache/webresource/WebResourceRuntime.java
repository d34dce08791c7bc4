/*
 * Looks up the app's context and web folder on every call, so sessions always resolve paths
 * against FileManager's current web file directory.
 */
package com.taltevo.android.browser.cache.webresource;

import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.manager.FileManager;

import java.io.File;

/**
 * What the web resource engine needs from the app: the folder the offline web apps are unpacked
 * into (one sub-folder per realm).
 */
public class WebResourceRuntime {

    public Context getContext() {
        return ModuleApplication.getContext();
    }

    public File getWebDir() {
        return FileManager.getWebFileDir(getContext());
    }
}
