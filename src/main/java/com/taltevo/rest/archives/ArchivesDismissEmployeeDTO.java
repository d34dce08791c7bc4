/*
 * Holds one employee's dismissal record as a plain data carrier: identifiers, name, department,
 * check-in and dismissal dates, and byte-coded status, type and reason. Every field is public and
 * also has a getter and setter that read or write it directly, with no checks, so nulls pass
 * through unchanged. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

import java.sql.Date;

public class ArchivesDismissEmployeeDTO {

    public Long detailId;
    public Long organizationId;
    public String contactName;
    public String department;
    /**
     * Both dates here are java.sql.Date values, whose own toString prints only the yyyy-mm-dd
     * date.
     */
    public Date checkInTime;
    public Byte employeeStatus;
    /**
     * Raw byte code; ArchivesDismissType.fromCode maps it, for example 3 to RETIRE, and gives null
     * for null or an unknown code such as 7.
     */
    public Byte dismissType;
    public Byte dismissReason;
    public String dismissRemarks;
    public Date dismissTime;

    public Date getCheckInTime() {
        return checkInTime;
    }

    public String getContactName() {
        return contactName;
    }

    public String getDepartment() {
        return department;
    }

    public Long getDetailId() {
        return detailId;
    }

    public Byte getDismissReason() {
        return dismissReason;
    }

    public String getDismissRemarks() {
        return dismissRemarks;
    }

    public Date getDismissTime() {
        return dismissTime;
    }

    public Byte getDismissType() {
        return dismissType;
    }

    public Byte getEmployeeStatus() {
        return employeeStatus;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCheckInTime(Date checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setDismissReason(Byte dismissReason) {
        this.dismissReason = dismissReason;
    }

    public void setDismissRemarks(String dismissRemarks) {
        this.dismissRemarks = dismissRemarks;
    }

    public void setDismissTime(Date dismissTime) {
        this.dismissTime = dismissTime;
    }

    public void setDismissType(Byte dismissType) {
        this.dismissType = dismissType;
    }

    public void setEmployeeStatus(Byte employeeStatus) {
        this.employeeStatus = employeeStatus;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString(){
        // Delegates entirely to StringHelper.toJsonString with this object, so any field added
        // later appears in the string form only as that helper renders it.
        return StringHelper.toJsonString(this);
    }


}
