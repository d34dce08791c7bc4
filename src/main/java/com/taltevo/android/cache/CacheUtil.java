/*
 * Creates the folder for the request cache under the app's cache directory, and packs the four
 * arguments of the provider's cache-replace call into a Bundle. The KEY_ constants name the four
 * slots, so whatever unpacks the bundle must use these same keys.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * Helpers of the caches: the folder the request cache lives in, and the bundle CacheProvider's
 * "function_cache" call takes (a table uri, the selection of the rows to replace, the new rows).
 */
public class CacheUtil {

    public static final String KEY_URI = "uri";
    public static final String KEY_WHERE = "where";
    public static final String KEY_WHERE_ARGS = "where_args";
    public static final String KEY_VALUES = "values";

    public static File generateCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "volley");
        // The result of mkdirs is not checked. It returns false when the folder already exists,
        // and the path is returned either way.
        dir.mkdirs();
        return dir;
    }

    public static Bundle toBundle(Uri uri, String where, String[] whereArgs, ContentValues[] values) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_URI, uri);
        bundle.putString(KEY_WHERE, where);
        bundle.putStringArray(KEY_WHERE_ARGS, whereArgs);
        bundle.putParcelableArray(KEY_VALUES, values);
        return bundle;
    }
}
