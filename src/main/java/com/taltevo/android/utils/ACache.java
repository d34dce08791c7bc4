/*
 * Stores Serializable values as files: get builds one shared instance over a folder in the app
 * cache directory, put serializes a value into the file for its key, and getAsObject reads it
 * back. Both turn a key into a file name the same way, through the key's hashCode.
 */
package com.taltevo.android.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small disk cache of serializable values, one file per key under the app's cache folder.
 * Values outlive the process until the cache folder is cleared.
 */
public class ACache {

    public static final String DIR_NAME = "ACache";

    private static ACache sInstance;

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the folder comes from the
     * application context.
     */
    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            sInstance = new ACache(new File(context.getApplicationContext().getCacheDir(), DIR_NAME));
        }
        return sInstance;
    }

    public void put(String key, Serializable value) {
        // The file name is the decimal hashCode of the key, so "a" is stored in a file named 97.
        File file = new File(mDir, String.valueOf(key.hashCode()));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write deletes the file, so a later read finds nothing rather than a partial
            // object.
            file.delete();
        }
    }

    /**
     * Returns the value stored under key, or null when there is none or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = new File(mDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        // A file that cannot be read, or that names a class not present, also gives null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
