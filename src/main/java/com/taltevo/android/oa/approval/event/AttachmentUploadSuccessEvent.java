/*
 * Holds a single public flag set by the constructor; listeners read isSuccess directly.
 */
package com.taltevo.android.oa.approval.event;

/**
 * Posted when a sub form has uploaded its attachments: isSuccess says whether the form may now
 * be committed.
 */
public class AttachmentUploadSuccessEvent {
    public boolean isSuccess;

    public AttachmentUploadSuccessEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
