/*
 * Every HTTP status counts as a response, so callers must check code themselves.
 */
package com.taltevo.android.plugin.wifi.rest;

/**
 * What a {@link CheckNetworkRequest} got back: the HTTP status code.
 */
public class CheckNetworkRestResponse {

    public final int code;

    public CheckNetworkRestResponse(int code) {
        this.code = code;
    }
}
