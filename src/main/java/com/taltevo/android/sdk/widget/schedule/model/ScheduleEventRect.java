/*
 * A plain mutable holder that pairs a cell's key and event with the RectF it was drawn in. Its
 * fields are public and unchecked, so the code that fills it decides what each one holds.
 */
package com.taltevo.android.sdk.widget.schedule.model;

import android.graphics.RectF;

/**
 * Where a ScheduleView drew a cell, to find the cell under a tap: its key, its event (null for the
 * context cell) and its bounds.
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
