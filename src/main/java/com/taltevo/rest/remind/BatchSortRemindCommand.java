/*
 * Same shape as the category sort request but over remind ids: an owner plus ids whose list
 * position gives the order.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request to store the new order of the caller's reminds.
 */
public class BatchSortRemindCommand {

    public Long ownerId;

    /**
     * Kept by reference and unchecked, so nulls, duplicates or an empty list pass through as
     * given.
     */
    public List<Long> sortedRemindIds;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public List<Long> getSortedRemindIds() {
        return sortedRemindIds;
    }

    public void setSortedRemindIds(List<Long> sortedRemindIds) {
        this.sortedRemindIds = sortedRemindIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
