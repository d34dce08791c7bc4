/*
 * Keeps one WebSocket to the push server open while it is wanted. startListener asks the provider
 * for a URL and connects. Callbacks from OkHttp's threads are posted to the main thread and
 * ignored unless they come from the current socket. A failure or close clears the socket and
 * schedules a reconnect with a delay that grows with the attempt count. stopListener cancels
 * everything. Because the state is changed without locks by those main-thread runnables, calls
 * from other threads would race with them.
 */
package com.taltevo.android.sdk.message.push.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.rest.rpc.PduFrame;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The push connection: a WebSocket to the access point the provider names. startListener()
 * connects (retrying with growing delays while it is wanted), stopListener() closes it. Listener
 * calls come on the main thread.
 */
public class WebSocketClient {

    public interface ClientListener {
        void onConnecting(int currentAttempt);

        void onConnected();

        void onDisconnected();

        void onMessage(String text);
    }

    public interface AccessPointProvider {
        /**
         * The URL to connect to, or null when none is known.
         */
        String onSuccess();

        /**
         * Told when connecting to lastUrl failed.
         */
        void onError(String lastUrl);
    }

    public static final long RETRY_DELAY_MS = 5000;
    /**
     * 300000 ms, the ceiling for the retry delay.
     */
    public static final long MAX_RETRY_DELAY_MS = 5 * 60 * 1000;

    private final Context mContext;
    private final String mTag;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Pings every 60 seconds, so a silently dropped connection surfaces as onFailure and leads to
     * a retry.
     */
    private final OkHttpClient mHttpClient = new OkHttpClient.Builder()
            .pingInterval(60, TimeUnit.SECONDS)
            .build();
    private ClientListener mClientListener;
    private AccessPointProvider mAccessPointProvider;
    private WebSocket mWebSocket;
    /**
     * True between startListener and stopListener; connect() and scheduleRetry() do nothing while
     * it is false.
     */
    private boolean mWanted;
    private boolean mConnected;
    /**
     * Connection attempts since the last open. It is counted up in connect(), reset on open and on
     * startListener, and it sets the retry delay.
     */
    private int mAttempt;

    private final Runnable mConnectRunnable = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    public WebSocketClient(Context context, String tag) {
        mContext = context;
        mTag = tag;
    }

    public void setClientListener(ClientListener listener) {
        mClientListener = listener;
    }

    public void setAccessPointProvider(AccessPointProvider provider) {
        mAccessPointProvider = provider;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void startListener() {
        mWanted = true;
        // While a socket exists, startListener only marks the connection as wanted. While waiting
        // for a retry the socket is null, so the pending retry is dropped and a fresh connect
        // starts at once from attempt 0.
        if (mWebSocket == null) {
            mAttempt = 0;
            mHandler.removeCallbacks(mConnectRunnable);
            connect();
        }
    }

    public void stopListener() {
        mWanted = false;
        mHandler.removeCallbacks(mConnectRunnable);
        if (mWebSocket != null) {
            mWebSocket.close(1000, "stop");
            // Cleared right after close, so the onClosed that follows for this socket fails the
            // identity check in lost() and schedules no retry.
            mWebSocket = null;
        }
        if (mConnected) {
            mConnected = false;
            if (mClientListener != null) {
                mClientListener.onDisconnected();
            }
        }
    }

    /**
     * Sends the frame as JSON; false when not connected.
     */
    public boolean sendPduFrame(PduFrame frame) {
        // Needs both a socket and an opened connection; frames are not queued before onOpen.
        return mWebSocket != null && mConnected && mWebSocket.send(frame.toJson());
    }

    private void connect() {
        if (!mWanted || mAccessPointProvider == null) {
            return;
        }
        final String url = mAccessPointProvider.onSuccess();
        // With no URL the provider is told with null, and the next try is scheduled without
        // counting an attempt.
        if (url == null) {
            mAccessPointProvider.onError(null);
            scheduleRetry();
            return;
        }
        mAttempt++;
        if (mClientListener != null) {
            mClientListener.onConnecting(mAttempt);
        }
        mWebSocket = mHttpClient.newWebSocket(new Request.Builder().url(url).tag(mTag).build(), new WebSocketListener() {
            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An open from a socket that was replaced or stopped meanwhile is ignored,
                        // so it cannot mark the client as connected.
                        if (webSocket != mWebSocket) {
                            return;
                        }
                        mAttempt = 0;
                        mConnected = true;
                        if (mClientListener != null) {
                            mClientListener.onConnected();
                        }
                    }
                });
            }

            @Override
            public void onMessage(final WebSocket webSocket, final String text) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webSocket == mWebSocket && mClientListener != null) {
                            mClientListener.onMessage(text);
                        }
                    }
                });
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with a normal close; the matching onClosed then goes
                // through lost().
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // A clean close passes no URL, so the provider is not told the access point
                // failed, but a reconnect is still scheduled.
                lost(webSocket, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                lost(webSocket, url);
            }
        });
    }

    private void lost(final WebSocket webSocket, final String failedUrl) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the current socket may clear state; a late close from a stopped or replaced
                // socket changes nothing.
                if (webSocket != mWebSocket) {
                    return;
                }
                mWebSocket = null;
                if (mConnected) {
                    mConnected = false;
                    if (mClientListener != null) {
                        mClientListener.onDisconnected();
                    }
                }
                if (failedUrl != null && mAccessPointProvider != null) {
                    mAccessPointProvider.onError(failedUrl);
                }
                scheduleRetry();
            }
        });
    }

    private void scheduleRetry() {
        if (!mWanted) {
            return;
        }
        // Delay is 5000 ms shifted left by the attempt count, capped at 6 shifts and at 300000 ms.
        // Attempts 0, 1 and 2 give 5, 10 and 20 s, and attempt 6 or more gives 320 s, capped to
        // 300 s. After a successful open the count is 0, so a dropped connection is retried after
        // 5 s.
        long delay = Math.min(MAX_RETRY_DELAY_MS, RETRY_DELAY_MS << Math.min(mAttempt, 6));
        // Removes any pending try first, so there is never more than one queued connect.
        mHandler.removeCallbacks(mConnectRunnable);
        mHandler.postDelayed(mConnectRunnable, delay);
    }
}
