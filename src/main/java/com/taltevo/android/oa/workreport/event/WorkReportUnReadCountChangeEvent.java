/*
 * Event carrying a change to the unread work report count; a value of zero asks receivers to
 * reload the count instead.
 */
package com.taltevo.android.oa.workreport.event;

/**
 * Posted when the unread work report count changed locally by changeCount (0: reload it).
 */
public class WorkReportUnReadCountChangeEvent {

    public int changeCount;

    public WorkReportUnReadCountChangeEvent(int changeCount) {
        this.changeCount = changeCount;
    }
}
