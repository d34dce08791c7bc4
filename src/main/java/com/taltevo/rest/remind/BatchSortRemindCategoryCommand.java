/*
 * Names an owner and a list of remind category ids whose position in the list carries the order to
 * store; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request to store the new order of the caller's remind categories.
 */
public class BatchSortRemindCategoryCommand {

    public Long ownerId;

    /**
     * Nothing here rejects a null or empty list or duplicate ids, and the setter keeps the
     * caller's list by reference.
     */
    public List<Long> sortedRemindCategoryIds;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public List<Long> getSortedRemindCategoryIds() {
        return sortedRemindCategoryIds;
    }

    public void setSortedRemindCategoryIds(List<Long> sortedRemindCategoryIds) {
        this.sortedRemindCategoryIds = sortedRemindCategoryIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
