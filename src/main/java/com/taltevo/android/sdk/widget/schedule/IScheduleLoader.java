/*
 * Supplies a schedule view's content when it loads. Row headers and the row and column labels are
 * keyed by int index in SparseArrays, events are keyed by a string cell key in an ArrayMap, and
 * the context cell gets a single string.
 */
package com.taltevo.android.sdk.widget.schedule;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.taltevo.android.sdk.widget.schedule.model.IndexHeader;
import com.taltevo.android.sdk.widget.schedule.model.ScheduleEvent;

/**
 * Supplies a ScheduleView's data when it loads: row headers, row labels, column labels, the
 * events by cell key, and the text of the context cell.
 */
public interface IScheduleLoader {

    SparseArray<IndexHeader> onIndexHeadLoader();

    SparseArray<String> onIndexLoader();

    SparseArray<String> onColumnLoader();

    ArrayMap<String, ScheduleEvent> onOriginLoader();

    String onContextDisplayLoader();
}
