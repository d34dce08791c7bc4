package com.taltevo.android.sdk.map;

/**
 * Gets the fix of one locate call of {@link MapHelper}.
 */
public interface LocateResultListener {
    void locateResult(LocationMsg locationMsg);
}
