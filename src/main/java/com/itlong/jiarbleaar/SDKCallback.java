/*
 * Implemented by callers to receive the single outcome of a lock scan or open, through either
 * onSuccess or onFailed.
 */
package com.itlong.jiarbleaar;

/**
 * Result of a lock scan or open: onSuccess carries the found device as JSON (scan) or "" (open).
 */
public interface SDKCallback {
    void onSuccess(String result);

    void onFailed(String msg);
}
