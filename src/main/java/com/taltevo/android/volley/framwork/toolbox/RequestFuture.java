/*
 * Turns a request's asynchronous callbacks into a blocking Future. The future acts as both
 * listeners of a request and is linked to it through setRequest. onResponse or onErrorResponse
 * stores the outcome and wakes threads waiting in get. All state changes happen under this
 * object's monitor. isDone becomes true on a result, on an error, or when the linked request
 * reports itself cancelled.
 */
package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future that represents a Volley request: pass it as both listeners of a request and block on
 * {@link #get()} from a worker thread (never the main thread, which delivers the result).
 *
 * @param <T> The type of parsed response this future expects.
 */
public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {
    /**
     * mResultReceived is kept separate from mResult so that a legitimately null result still
     * counts as delivered.
     */
    public Request<?> mRequest;
    public boolean mResultReceived = false;
    public T mResult;
    public VolleyError mException;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<>();
    }

    private RequestFuture() {
    }

    public void setRequest(Request<?> request) {
        mRequest = request;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Without a linked request there is nothing to cancel, so false is returned.
        if (mRequest == null) {
            return false;
        }
        if (!isDone()) {
            mRequest.cancel();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            return doGet(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is converted to milliseconds; 2 seconds, for example, becomes 2000.
        return doGet(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    private synchronized T doGet(Long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        // An error already stored wins over a result and is thrown as the cause of
        // ExecutionException.
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        if (mResultReceived) {
            return mResult;
        }
        // A null timeout waits with no deadline until a callback or cancel makes isDone true.
        if (timeoutMs == null) {
            while (!isDone()) {
                wait(0);
            }
        } else if (timeoutMs > 0) {
            long nowMs = System.currentTimeMillis();
            long deadlineMs = nowMs + timeoutMs;
            // The loop re-checks after every wake-up, because wait can return early. Each pass
            // waits only for the time left, so a 2000 ms timeout woken at 500 ms waits a further
            // 1500 ms.
            while (!isDone() && nowMs < deadlineMs) {
                wait(deadlineMs - nowMs);
                nowMs = System.currentTimeMillis();
            }
        }
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        // A timeout of zero or less skips waiting entirely, so with no result yet it lands here at
        // once.
        if (!mResultReceived) {
            throw new TimeoutException();
        }
        return mResult;
    }

    @Override
    public boolean isCancelled() {
        if (mRequest == null) {
            return false;
        }
        return mRequest.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        // Cancellation counts as done even though no result or error has arrived.
        return mResultReceived || mException != null || isCancelled();
    }

    @Override
    public synchronized void onResponse(T response) {
        mResultReceived = true;
        mResult = response;
        // Wakes every thread blocked in doGet so each one re-checks isDone.
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        mException = error;
        notifyAll();
    }
}
