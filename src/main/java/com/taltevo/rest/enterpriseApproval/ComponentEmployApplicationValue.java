/*
 * Value of an employment application: the reason and time of the employment, the applier's name,
 * department and job position, and a check-in time. Only the reason and time have setters.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

public class ComponentEmployApplicationValue {
    /**
     * The reason and employment time are the only fields with setters. The rest are written
     * through their public fields.
     */
    public String employmentReason;

    public String employmentTime;

    public String applierName;

    public String applierDepartment;

    public String applierJobPosition;

    /**
     * This is a separate String from employmentTime, and neither one is parsed or checked against
     * the other.
     */
    public String checkInTime;

    public String getEmploymentReason() {
        return employmentReason;
    }

    public void setEmploymentReason(String employmentReason) {
        this.employmentReason = employmentReason;
    }

    public String getEmploymentTime() {
        return employmentTime;
    }

    public void setEmploymentTime(String employmentTime) {
        this.employmentTime = employmentTime;
    }

    public String getApplierName() {
        return applierName;
    }

    public String getApplierDepartment() {
        return applierDepartment;
    }

    public String getApplierJobPosition() {
        return applierJobPosition;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
