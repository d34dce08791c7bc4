/*
 * An EventBus message carrying the request code a page passed; the code's range is not checked
 * when it is posted.
 */
package com.taltevo.android.browser.event;

/**
 * Posted by a page's JS call to request a permission group (codes 1 to 6) from the web view activity.
 */
public class PermissionEvent {

    public final int requestCode;

    public PermissionEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
