/*
 * Carries both ids as nullable Longs in public fields set by the constructor, so receivers must
 * handle null.
 */
package com.taltevo.android.oa.workreport.event;

/**
 * Posted when a work report was deleted, naming its type and value ids.
 */
public class WorkReportDelectedEvent {

    public Long reportId;
    public Long reportValId;

    public WorkReportDelectedEvent(Long reportId, Long reportValId) {
        this.reportId = reportId;
        this.reportValId = reportValId;
    }
}
