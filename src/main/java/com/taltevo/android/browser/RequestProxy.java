/*
 * Runs activity requests of page features on the main thread through whichever ActivityProxy the
 * host has set. startActivity posts and returns at once. startActivityForResult posts a
 * RequestResult to the proxy, then parks the caller on that object's latch until the host calls
 * setResultData, so it must be called off the main thread. With no proxy set, nothing is started.
 */
package com.taltevo.android.browser;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * Starts activities for a page's features through the {@link ActivityProxy}. A result request is
 * made from a background thread, which waits until the host hands the result back.
 */
public class RequestProxy {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ActivityProxy activityProxy;

    public void setActivityProxy(ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
    }

    public void startActivity(final Intent intent) {
        // Read once into a local so that a later setActivityProxy call, even one passing null,
        // cannot change the proxy the posted task uses.
        final ActivityProxy proxy = activityProxy;
        if (proxy != null) {
            mainHandler.post(() -> proxy.startActivity(intent));
        }
    }

    /**
     * Blocks the calling (background) thread until the result arrives; with no host attached the
     * result is RESULT_CANCELED.
     */
    public RequestResult startActivityForResult(Intent intent) {
        final RequestResult result = new RequestResult(intent);
        final ActivityProxy proxy = activityProxy;
        if (proxy == null) {
            // setResultData also counts the latch down, so this result is already complete and
            // nothing waits.
            result.setResultData(android.app.Activity.RESULT_CANCELED, null);
            return result;
        }
        mainHandler.post(() -> proxy.startActivityForResult(result));
        // Returns when the host calls setResultData or the thread is interrupted; after an
        // interrupt the result still holds RESULT_CANCELED and null data.
        result.await();
        return result;
    }

    /** One pending request: its Intent, then the result the host sets. */
    public static class RequestResult {

        private final Intent intent;
        private final CountDownLatch latch = new CountDownLatch(1);
        private int resultCode = android.app.Activity.RESULT_CANCELED;
        private Intent resultData;

        public RequestResult(Intent intent) {
            this.intent = intent;
        }

        public Intent getIntent() {
            return intent;
        }

        public void setResultData(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.resultData = data;
            // Releases the waiting thread; a second call overwrites the values, and the latch
            // stays at zero.
            latch.countDown();
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getResultData() {
            return resultData;
        }

        void await() {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it after await returns
                // early.
                Thread.currentThread().interrupt();
            }
        }
    }
}
