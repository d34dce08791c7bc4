/*
 * Holds five nullable identifier and day parameters in a mutable bean. Each value is reachable
 * both as a public field and through a getter and setter that read or write that same field, with
 * no checks or defaults.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class GetDurationParamCommand {

    public Long contractId;

    public Long categoryId;

    public Integer namespaceId;

    public Long communityId;
    
    /**
     * endTimeByDay is held as a Long like the identifiers, and nothing here limits its range or
     * unit, so any value, including null, is stored as given.
     */
    public Long endTimeByDay;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getEndTimeByDay() {
        return endTimeByDay;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setEndTimeByDay(Long endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
