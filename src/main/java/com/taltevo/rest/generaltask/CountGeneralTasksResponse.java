/*
 * Holds a single boxed Long total, so a caller must check it for null before unboxing it to long.
 * toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * How many tasks match the filters.
 */
public class CountGeneralTasksResponse {
    public Long totalTask;

    public Long getTotalTask() {
        return totalTask;
    }

    public void setTotalTask(Long totalTask) {
        this.totalTask = totalTask;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
