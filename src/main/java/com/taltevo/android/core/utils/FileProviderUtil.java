/*
 * The path overload only wraps the string in a File. getUriForFile throws IllegalArgumentException
 * when the file lies outside the directories declared for that provider.
 */
package com.taltevo.android.core.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// uri of a file of the app for other apps (camera output and the like), through the
 * app's FileProvider (authority: package name + ".fileprovider").
 */
public class FileProviderUtil {

    public static Uri fromFile(Context context, String path) {
        return fromFile(context, new File(path));
    }

    public static Uri fromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
