/*
 * Describes one time span: a Byte type code from TimeRangeType, Long start and end values, and a
 * result string for that span.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

public class TimeRange {
    /** @see com.taltevo.rest.approval.TimeRangeType */
    public Byte type;

    /**
     * No check ties fromTime to endTime, so an end before the start, or either value null, is
     * accepted as given.
     */
    public Long fromTime;

    public Long endTime;

    /** 每个时间段的结果 */
    public String actualResult;

    public String getActualResult() {
        return actualResult;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getFromTime() {
        return fromTime;
    }

    /**
     * Returns the raw code; TimeRangeType.fromCode turns it into a constant and gives null for
     * anything outside 1 to 4.
     */
    public Byte getType() {
        return type;
    }

    public void setActualResult(String actualResult) {
        this.actualResult = actualResult;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFromTime(Long fromTime) {
        this.fromTime = fromTime;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
