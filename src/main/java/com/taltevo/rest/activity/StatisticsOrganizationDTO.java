/*
 * Carries one organization's statistics row: its id and name plus two counts, signActivityCount
 * and signPeopleCount. It only holds values, through public fields or getters and setters, and
 * toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class StatisticsOrganizationDTO {

    public Long orgId;
    public String orgName;
    /**
     * Both counts are boxed Integers, so an unset count is null rather than zero.
     */
    public Integer signActivityCount;
    public Integer signPeopleCount;

    public Long getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public Integer getSignActivityCount() {
        return signActivityCount;
    }

    public Integer getSignPeopleCount() {
        return signPeopleCount;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setSignActivityCount(Integer signActivityCount) {
        this.signActivityCount = signActivityCount;
    }

    public void setSignPeopleCount(Integer signPeopleCount) {
        this.signPeopleCount = signPeopleCount;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
