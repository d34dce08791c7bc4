/*
 * Holds four values for one header entry: an index, a schedule row index, a row count and a header
 * string. Each is reachable both as a public field and through a getter and setter, so writes by
 * either route are seen by the other.
 */
package com.taltevo.android.sdk.widget.schedule.model;

public class IndexHeader {

    public int index;
    public int scheduleRowIndex;
    public int rowCount;
    public String header;

    /**
     * Arguments are stored as given, with no range or null checks.
     */
    public IndexHeader(int index, int scheduleRowIndex, int rowCount, String header) {
        this.index = index;
        this.scheduleRowIndex = scheduleRowIndex;
        this.rowCount = rowCount;
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    public int getIndex() {
        return index;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getScheduleRowIndex() {
        return scheduleRowIndex;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setScheduleRowIndex(int scheduleRowIndex) {
        this.scheduleRowIndex = scheduleRowIndex;
    }
}
