/*
 * Carries only the status given at construction, as a public field.
 */
package com.taltevo.android.sdk.widget.dialog.model;

/**
 * Posted on the event bus when a share has finished, with its status.
 */
public class ShareEvent {

    public int status;

    public ShareEvent(int status) {
        this.status = status;
    }
}
