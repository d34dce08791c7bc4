/*
 * Carries a change to the unread approval count as a delta, plus an optional absolute count.
 */
package com.taltevo.android.oa.approval.event;

public class ApprovalUnReadCountChangeEvent {
    public int changeCount;
    /**
     * Unlike changeCount, count is boxed and stays null unless setCount is called.
     */
    public Integer count;

    public ApprovalUnReadCountChangeEvent(int changeCount) {
        this.changeCount = changeCount;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public Integer getCount() {
        return count;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
