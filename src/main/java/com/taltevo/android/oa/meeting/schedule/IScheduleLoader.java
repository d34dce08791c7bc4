/*
 * Each method returns one part of the grid: SparseArrays keyed by index hold the headers, rows and
 * columns, and a map holds the events.
 */
package com.taltevo.android.oa.meeting.schedule;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;

/**
 * Supplies the data that ScheduleView draws: row headers, rows, columns, the events by
 * "row,column" key, and the text of the top-left corner.
 */
public interface IScheduleLoader {

    SparseArray<IndexHeader> onIndexHeadLoader();

    SparseArray<String> onIndexLoader();

    SparseArray<String> onColumnLoader();

    /**
     * Keys follow ScheduleUtils.generateKey, so the event at row 2, column 5 is looked up as
     * "2,5".
     */
    ArrayMap<String, ScheduleEvent> onOriginLoader();

    String onContextDisplayLoader();
}
