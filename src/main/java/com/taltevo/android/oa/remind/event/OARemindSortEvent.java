/*
 * Holds a sort type byte and a success flag. The constructor sets both, and the setters can change
 * them later. There is no no-argument constructor, so both values must be given when the event is
 * created.
 */
package com.taltevo.android.oa.remind.event;

public class OARemindSortEvent {

    public byte sortType = 0;
    public boolean isSuccess = false;
    public OARemindSortEvent(byte sortType, boolean isSuccess){
        this.sortType = sortType;
        this.isSuccess = isSuccess;
    }

    public byte getSortType() {
        return sortType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSortType(byte sortType) {
        this.sortType = sortType;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
