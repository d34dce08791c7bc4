/*
 * Background download of ad media. preload checks the input and queues a job carrying the caller's
 * extras. onHandleWork streams the URL into a sibling .part file and renames it into place.
 * getLocalFile is the shared naming rule that both the writer and the ad screen use to find the
 * file.
 */
package com.taltevo.android.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.taltevo.android.manager.FileManager;
import com.taltevo.android.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an ad's picture or video ("url" parameter) in the background into the temp folder
 * (named by the URL's last path segment), so the ad screen can show it from a local file.
 */
public class AdsPreloadService extends JobIntentService {

    public static final int JOB_ID = AdsPreloadService.class.hashCode();
    public static final String KEY_URL = "url";

    public static void preload(Context context, Bundle parameters) {
        // A missing context or bundle, or a url that Utils.isNullString rejects, queues nothing.
        if (context == null || parameters == null || Utils.isNullString(parameters.getString(KEY_URL))) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtras(parameters);
        // All extras of the bundle are copied, so onHandleWork can read the url under KEY_URL.
        enqueueWork(context, AdsPreloadService.class, JOB_ID, intent);
    }

    /**
     * Where the file of the URL is kept.
     */
    public static File getLocalFile(Context context, String url) {
        // The name keeps everything after the last slash, query included: a/b/pic.jpg becomes
        // ads_pic.jpg, and a URL without a slash is used whole.
        return FileManager.getTempFile(context, "ads_" + url.substring(url.lastIndexOf('/') + 1));
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String url = intent.getStringExtra(KEY_URL);
        File target = getLocalFile(this, url);
        // A file already in place is reused, so a URL is downloaded only while its file is
        // missing.
        if (target.isFile()) {
            return;
        }
        // Writing to .part first and renaming only after a full copy means target.isFile() never
        // sees half a download.
        File part = new File(target.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A failed or bodiless reply returns before the .part file is opened, so nothing is
            // left behind.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            part.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            part.delete();
        }
    }
}
