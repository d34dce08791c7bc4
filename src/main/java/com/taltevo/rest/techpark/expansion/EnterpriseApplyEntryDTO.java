/*
 * Read-only view of one entry application: building and apartment names, a status byte, applicant
 * details, description, a creation Timestamp and an id, exposed as public fields plus getters.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class EnterpriseApplyEntryDTO {
    public String buildingName;

    public String apartmentName;

    /**
     * A raw Byte with no enum type attached here, and null when absent.
     */
    public Byte status;

    public String enterpriseName;

    public String applyContact;

    /**
     * A java.sql.Timestamp, unlike the Long createTime in MonthPayslipDetailDTO.
     */
    public Timestamp createTime;

    public String applyUserName;

    public String description;

    public Long id;

    public String getBuildingName() {
        return buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public Byte getStatus() {
        return status;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getApplyContact() {
        return applyContact;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
