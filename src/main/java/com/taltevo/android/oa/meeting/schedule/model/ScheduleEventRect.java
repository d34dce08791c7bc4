/*
 * Pairs an event and its map key with the rectangle it occupied on screen, so a tap inside that
 * rectangle can be traced back to both.
 */
package com.taltevo.android.oa.meeting.schedule.model;

import android.graphics.RectF;

/**
 * Where one event was drawn, kept so a touch can be mapped back to its key and event.
 */
public class ScheduleEventRect {
    public String key;
    public ScheduleEvent event;
    public RectF rectF;

    public ScheduleEventRect(String key, ScheduleEvent event, RectF rectF) {
        this.key = key;
        this.event = event;
        this.rectF = rectF;
    }
}
