/*
 * Returns the caller's statistic access as private fields with plain accessors: two Byte codes, a
 * department id and name, and a Byte for sub-departments. No field is derived from another here,
 * so the producer must set them consistently.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Which punch statistics the user may see, and the department they start from.
 */
public class CheckUserStatisticPrivilegeResponse {
    private Byte queryPrivilege;
    private Byte adminFlag;
    private Long deptId;
    private String deptName;
    /**
     * Stored as a Byte code, not a boolean, so more than two values are possible and null means
     * unset.
     */
    private Byte hasSubDpts;

    public Byte getQueryPrivilege() {
        return queryPrivilege;
    }

    public void setQueryPrivilege(Byte queryPrivilege) {
        this.queryPrivilege = queryPrivilege;
    }

    public Byte getAdminFlag() {
        return adminFlag;
    }

    public void setAdminFlag(Byte adminFlag) {
        this.adminFlag = adminFlag;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Byte getHasSubDpts() {
        return hasSubDpts;
    }

    public void setHasSubDpts(Byte hasSubDpts) {
        this.hasSubDpts = hasSubDpts;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
