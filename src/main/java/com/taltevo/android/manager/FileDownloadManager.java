/*
 * Queues a URL with the system DownloadManager and returns the download id. The static checks let
 * a caller first test whether the service exists and whether the system downloads app is enabled.
 * The activity passed to the constructor supplies the DownloadManager service for each download.
 */
package com.taltevo.android.manager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * Downloads the files a web page offers through the system DownloadManager, into the public
 * Downloads folder with a notification.
 */
public class FileDownloadManager {

    /**
     * Package of the system downloads provider, whose enabled state isDownloadManagerAvailable
     * reads.
     */
    private static final String DOWNLOADS_PACKAGE = "com.android.providers.downloads";

    public final Activity activity;

    public FileDownloadManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasDownloadManager(Context context) {
        return context.getSystemService(Context.DOWNLOAD_SERVICE) != null;
    }

    /** False when the user has switched the system download app off. */
    public static boolean isDownloadManagerAvailable(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOADS_PACKAGE);
            // Any of the three disabled states means unavailable; the default and enabled states
            // pass.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // The package is not found on this device; the check then answers true and leaves the
            // outcome to the download itself.
            return true;
        }
    }

    /**
     * @param fileName the name to save under; empty takes the name from the URL
     */
    public long download(String url, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            // With no content disposition and no MIME type, the name comes from the URL alone; for
            // example, a URL ending in /report.pdf gives report.pdf.
            fileName = URLUtil.guessFileName(url, null, null);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the id that DownloadManager uses to query or remove this download later.
        return manager.enqueue(request);
    }

    public void onDestroy() {
    }
}
