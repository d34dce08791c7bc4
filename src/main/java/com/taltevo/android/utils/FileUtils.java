/*
 * Works out a file's extension in the private extension helper, on which getMimeType and
 * getFileImageResourceId both branch. downLoadFile fetches a URL into a local path with a blocking
 * OkHttp call, and openFile hands a file to another app by content uri with its getMimeType type.
 * getReadableFileSize formats byte counts for display.
 */
package com.taltevo.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.taltevo.android.R;
import com.taltevo.android.core.utils.FileProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * File helpers: type icons, MIME types, sizes, downloading and opening.
 */
public class FileUtils {

    private static String extension(String name) {
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        // Only the text after the last dot, lower-cased: "Report.Final.PDF" gives "pdf"; null or
        // no dot gives "" and so the default in every caller.
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    /**
     * MIME type of a file name, path or bare extension ("pdf"); "*\/*" when unknown.
     */
    public static String getMimeType(String nameOrExtension) {
        // Text with a dot is cut to its extension; text without one is taken as the extension
        // itself.
        String ext = nameOrExtension == null ? "" : (nameOrExtension.contains(".") ? extension(nameOrExtension) : nameOrExtension.toLowerCase(Locale.US));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // When MimeTypeMap does not know the extension, "" included, the wildcard type is given.
        return type == null ? "*/*" : type;
    }

    /**
     * Icon for a file by its extension.
     */
    public static int getFileImageResourceId(String name) {
        // Extensions are matched lower-cased; an unlisted or missing one gets the generic icon.
        switch (extension(name)) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return R.drawable.core_ic_file_image;
            case "doc": case "docx": case "txt":
                return R.drawable.core_ic_file_doc;
            case "pdf":
                return R.drawable.core_ic_file_pdf;
            case "xls": case "xlsx":
                return R.drawable.core_ic_file_xls;
            case "ppt": case "pptx":
                return R.drawable.core_ic_file_ppt;
            case "zip": case "rar": case "7z":
                return R.drawable.core_ic_file_zip;
            case "mp3": case "aac": case "amr": case "wav": case "m4a":
                return R.drawable.core_ic_file_audio;
            case "mp4": case "3gp": case "mov": case "avi": case "mkv":
                return R.drawable.core_ic_file_video;
            default:
                return R.drawable.core_ic_file_other;
        }
    }

    /**
     * Size for people: e.g. 512B, 1.5K, 2.3M, 1.1G.
     */
    public static String getReadableFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"K", "M", "G", "T"};
        double value = size;
        int unit = -1;
        // Divides by 1024 until the value is under 1024 or the largest unit is reached: 1536 gives
        // 1.5K, and sizes past the terabytes stay in T, e.g. 5120.0T.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // unit is at least 0 here because size is at least 1024; Locale.US keeps the decimal point
        // a dot.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /**
     * Downloads the URL into the file, on the calling thread; false when it fails.
     */
    public static boolean downLoadFile(String url, String localPath) {
        File target = new File(localPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // execute blocks, so this must run off the main thread; a new client is built for each
        // download.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-success status gives false before any file is written.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed download deletes whatever part of the file was written.
            target.delete();
            return false;
        }
    }

    /**
     * Opens the file in an app that views its type.
     */
    public static void openFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProviderUtil.fromFile(activity, file), getMimeType(file.getName()));
        // The read grant lets the receiving app open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app for the type, the error is printed and nothing opens.
            e.printStackTrace();
        }
    }
}
