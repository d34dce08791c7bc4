/*
 * Holds the input for creating a department: a name, a type, a parent id and a role id. None of
 * these is validated here. departmentType is free text that is not checked against any enum, and
 * parentId and roleId may be null.
 */
package com.taltevo.rest.organization;

/**
 * 添加事业部command
 */
public class CreateDepartmentCommand {

    public String departmentName;

    public String departmentType;

    public Long parentId;

    public Long roleId;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentType() {
        return departmentType;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
