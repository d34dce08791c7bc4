/*
 * Mutable holder that ties a header string to a position, the schedule row that position maps to
 * and a row count; every field is public and also reachable through plain getters and setters, and
 * nothing checks the values or keeps them consistent with one another.
 */
package com.taltevo.android.oa.meeting.schedule.model;

public class IndexHeader {
    public int index;
    //通过index定位到row index
    public int scheduleRowIndex;
    public int rowCount;

    public String header;

    public IndexHeader(int index, int scheduleRowIndex,int rowCount,String header) {
        this.index = index;
        this.scheduleRowIndex=scheduleRowIndex;
        this.rowCount=rowCount;
        this.header=header;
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
