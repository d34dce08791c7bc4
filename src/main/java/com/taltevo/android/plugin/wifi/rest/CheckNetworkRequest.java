/*
 * Each call() starts a new thread that opens the URL with 5 s connect and read timeouts. It then
 * posts exactly one callback to the main looper: complete with the status code, or failed with the
 * IOException message.
 */
package com.taltevo.android.plugin.wifi.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks that the internet can be reached: a GET of {@code url} on a background thread, answered
 * on the main thread.
 */
public class CheckNetworkRequest {

    public static final int TIMEOUT_MILLIS = 5000;

    public final Context context;
    public final String url;
    public final CheckNetworkRestCallback callback;

    public CheckNetworkRequest(Context context, String url, CheckNetworkRestCallback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    public void call() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // A malformed url throws MalformedURLException, which is an IOException, so it is
                // reported through onCheckNetworkFailed.
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                // Any status code counts as complete, including 4xx or 5xx. Only an IOException
                // counts as a failure.
                final int code = connection.getResponseCode();
                handler.post(() -> callback.onCheckNetworkComplete(CheckNetworkRequest.this, new CheckNetworkRestResponse(code)));
            } catch (IOException e) {
                // String.valueOf turns a null message into the text "null", so the callback never
                // receives null.
                final String error = String.valueOf(e.getMessage());
                handler.post(() -> callback.onCheckNetworkFailed(CheckNetworkRequest.this, error));
            } finally {
                // The connection is closed once the callback has been posted, possibly before the
                // callback runs.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
