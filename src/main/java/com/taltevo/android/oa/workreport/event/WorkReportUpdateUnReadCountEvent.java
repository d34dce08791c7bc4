/*
 * Event carrying the current unread count as an absolute number, set once when built and only read
 * afterwards.
 */
package com.taltevo.android.oa.workreport.event;

/**
 * Carries the current number of unread work reports.
 */
public class WorkReportUpdateUnReadCountEvent {

    private int count;

    public WorkReportUpdateUnReadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
