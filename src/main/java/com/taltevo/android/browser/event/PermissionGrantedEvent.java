/*
 * An EventBus message carrying the request code of a granted permission group back to its
 * listeners.
 */
package com.taltevo.android.browser.event;

/**
 * Posted when a permission group asked for by a page has been granted.
 */
public class PermissionGrantedEvent {

    public final int requestCode;

    public PermissionGrantedEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
