/*
 * Reads a whole asset into memory in 4096-byte chunks and decodes it as UTF-8. Any read failure,
 * including a missing asset, yields an empty string, and try-with-resources closes the stream
 * either way.
 */
package com.taltevo.android.browser.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small browser helpers.
 */
public class Utiles {

    /** @return the UTF-8 text of an asset, or "" when it cannot be read */
    public static String getStringInAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
