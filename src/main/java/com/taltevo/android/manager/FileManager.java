/*
 * Builds File paths under the app's internal files and cache folders. Each getter goes through
 * dir, which creates the folder when it is missing, so callers can write into it at once.
 */
package com.taltevo.android.manager;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: folders under the app's private storage, created on first use.
 */
public class FileManager {

    private static File dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.isDirectory()) {
            // Creates missing parent folders too; a folder that already exists is left as it is.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The app's own files folder (attachments and downloads).
     */
    public static File getFilesDir(Context context) {
        return dir(context.getFilesDir(), "files");
    }

    public static File getTempFileDir(Context context) {
        return dir(context.getCacheDir(), "temp");
    }

    public static File getTempFile(Context context, String name) {
        // Only the folder is created here; the file itself is not.
        return new File(getTempFileDir(context), name);
    }

    public static File getVoiceFileDir(Context context) {
        return dir(context.getFilesDir(), "voice");
    }

    public static File getWebFileDir(Context context) {
        return dir(context.getFilesDir(), "web");
    }

    public static File getCachePicFile(Context context, String name) {
        // Pictures go under the cache folder, which the system may clear, unlike the folders under
        // files.
        return new File(dir(context.getCacheDir(), "pic"), name);
    }

    /**
     * A new, unused path for a photo the camera is about to take.
     */
    public static String createImagePath(Context context) {
        // The name comes from the current time in milliseconds; for example, a clock of 123456
        // gives IMG_123456.jpg in the images folder.
        return new File(dir(context.getFilesDir(), "images"), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
