/*
 * Carries two ints set at construction in public, non-final fields. Nothing here checks their
 * values.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.event;

/**
 * Posted by a progress page with its owner page id and the progress state it reached.
 */
public class ProgressCallBackEvent {
    public int pageId;
    public int progressStatus;

    public ProgressCallBackEvent(int pageId, int progressStatus) {
        this.pageId = pageId;
        this.progressStatus = progressStatus;
    }
}
