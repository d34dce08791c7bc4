/*
 * Carries the query inputs for a community total: begin and end date strings, a namespace, a list
 * of owner ids and an owner type. Each value is stored exactly as set, with no checks.
 */
package com.taltevo.rest.asset.statistic;

import java.util.List;

public class ListBillStatisticByCommunityTotalCmd {
    /**
     * The dates are kept as raw strings. No format is checked, and nothing here ensures the begin
     * date comes before the end date.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    public Integer namespaceId;
    /**
     * The owner id list is stored and returned by reference, so the caller and this command share
     * one list. Null, empty and duplicate ids all pass through unchanged.
     */
    public List<Long> ownerIdList;
    public String ownerType;

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getOwnerIdList() {
        return ownerIdList;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerIdList(List<Long> ownerIdList) {
        this.ownerIdList = ownerIdList;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
