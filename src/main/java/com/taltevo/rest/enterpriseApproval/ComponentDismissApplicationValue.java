/*
 * Value of a dismissal application: the time, reason and remark of the dismissal plus the
 * applier's name, department and job position. Only the dismissal fields have setters.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

public class ComponentDismissApplicationValue {
    /**
     * The time is kept as an unparsed String.
     */
    public String dismissTime;

    public String dismissReason;

    public String dismissRemark;

    /**
     * The applier fields have getters but no setters. They are filled by assigning the public
     * fields directly.
     */
    public String applierName;

    public String applierDepartment;

    public String applierJobPosition;

    public String getDismissTime() {
        return dismissTime;
    }

    public void setDismissTime(String dismissTime) {
        this.dismissTime = dismissTime;
    }

    public String getDismissReason() {
        return dismissReason;
    }

    public void setDismissReason(String dismissReason) {
        this.dismissReason = dismissReason;
    }

    public String getDismissRemark() {
        return dismissRemark;
    }

    public void setDismissRemark(String dismissRemark) {
        this.dismissRemark = dismissRemark;
    }

    /**
     * Reads back the public field unchanged, which is null if nothing assigned it.
     */
    public String getApplierName() {
        return applierName;
    }

    public String getApplierDepartment() {
        return applierDepartment;
    }

    public String getApplierJobPosition() {
        return applierJobPosition;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
