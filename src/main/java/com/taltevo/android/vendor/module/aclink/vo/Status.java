/*
 * RestLiveData posts SUCCESS, ERROR and QUIT; LOADING is only ever checked by observers.
 */
package com.taltevo.android.vendor.module.aclink.vo;

/**
 * State of a request as the screens see it: under way, answered, refused by the server (ERROR),
 * or not answered at all (QUIT: network failure or timeout).
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    QUIT
}
