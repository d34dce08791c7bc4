package com.taltevo.android.utils;

/**
 * Folder names of the app's files on external storage.
 */
public class FileConstants {

    /** The app's root folder on external storage, with its trailing separator. */
    public static final String PATH_ROOT = "taltevo/";
}
