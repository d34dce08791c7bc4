/*
 * Holds a map from deadline group code to task count, with plain accessors and a
 * StringHelper.toJsonString view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.Map;

/**
 * How many matching tasks fall in each deadline group, keyed by the group code.
 */
public class CountGeneralTasksGroupByDeadlineResponse {
    /**
     * Lookups need a Byte key: get(1) boxes to Integer and always returns null, while get((byte)
     * 1) can match.
     */
    public Map<Byte, Long> groupingResult;

    public Map<Byte, Long> getGroupingResult() {
        return groupingResult;
    }

    public void setGroupingResult(Map<Byte, Long> groupingResult) {
        this.groupingResult = groupingResult;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
