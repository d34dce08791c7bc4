/*
 * For each call() exactly one of the two methods runs, and it runs on the main thread.
 */
package com.taltevo.android.plugin.wifi.rest;

/**
 * Hears whether a {@link CheckNetworkRequest} reached its address.
 */
public interface CheckNetworkRestCallback {

    void onCheckNetworkComplete(CheckNetworkRequest request, CheckNetworkRestResponse response);

    void onCheckNetworkFailed(CheckNetworkRequest request, String error);
}
