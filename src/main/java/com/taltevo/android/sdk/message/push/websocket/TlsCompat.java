/*
 * Chooses the URL for the push connection from the stored access points, given the server's TLS
 * level.
 */
package com.taltevo.android.sdk.message.push.websocket;

import android.os.Build;

import java.util.List;

/**
 * Picks the access point to connect to, falling back from wss:// to ws:// on phones whose TLS is
 * older than the server needs.
 */
public class TlsCompat {

    /**
     * TLS 1.2 is on by default from API 20.
     */
    public static final int TLS_1_2_MIN_SDK = 20;

    /**
     * @param tlsLevel TLS level the server needs: 0 none, 1 TLS 1.2
     * @return the first access point, or null when there is none
     */
    public static String degrade(int tlsLevel, List<String> accessPoints) {
        if (accessPoints == null || accessPoints.isEmpty()) {
            return null;
        }
        // Only the first access point is ever returned; the rest serve as later choices only once
        // they are reordered.
        String url = accessPoints.get(0);
        if (tlsLevel >= 1 && Build.VERSION.SDK_INT < TLS_1_2_MIN_SDK && url.startsWith("wss://")) {
            url = "ws://" + url.substring("wss://".length());
        }
        return url;
    }
}
