/*
 * Reorders the stored access points by a direct TCP reachability test, then writes them back.
 * Reachable points come first, so a caller that picks the first stored point gets a live one. Each
 * point may block for up to the timeout, so callers should not run this on the main thread.
 */
package com.taltevo.android.sdk.message.push.websocket;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.sdk.message.core.MessagePreference;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Tries each stored access point with a plain TCP connect and stores the list again with the
 * reachable ones first, so the next connection goes to one that answers. Runs on the caller's
 * thread.
 */
public class AccessPointChecker {

    /**
     * The wait for each access point; with four dead points the check blocks for about 20 seconds.
     */
    public static final int TIMEOUT_MS = 5000;

    private final Context mContext;

    public AccessPointChecker(Context context) {
        mContext = context;
    }

    public void startCheck() {
        List<String> accessPoints = MessagePreference.getAccessPoints(mContext);
        List<String> reachable = new ArrayList<>();
        List<String> unreachable = new ArrayList<>();
        for (String ap : accessPoints) {
            (isReachable(ap) ? reachable : unreachable).add(ap);
        }
        // Each group keeps its stored order, and no point is dropped, so unreachable ones are
        // still tried after the others.
        reachable.addAll(unreachable);
        // An empty stored list stays empty, as saveAccessPoints removes the key for it.
        MessagePreference.saveAccessPoints(mContext, reachable);
    }

    private static boolean isReachable(String accessPoint) {
        // A string without a scheme and host, such as a bare host name, has a null host and counts
        // as unreachable.
        Uri uri = Uri.parse(accessPoint);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        int port = uri.getPort();
        if (port < 0) {
            port = "wss".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                // Closed in every case, so a failed or successful attempt never leaves the socket
                // open.
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
