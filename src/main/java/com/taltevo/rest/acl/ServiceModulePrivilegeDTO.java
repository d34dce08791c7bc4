/*
 * Holds one module–privilege link as a mutable bean: a module id and a privilege id, a type byte,
 * a default order and a free-text remark, each reachable both as a public field and through a
 * getter and setter pair.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class ServiceModulePrivilegeDTO {
    public Long id;
    public Long moduleId;
    public Long privilegeId;
    /**
     * Boxed, so null stays distinct from 0, and nothing here limits it to particular type codes.
     */
    public Byte privilegeType;
    public Integer defaultOrder;
    
    public String remark;

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Long getId() {
        return id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Long getPrivilegeId() {
        return privilegeId;
    }

    public Byte getPrivilegeType() {
        return privilegeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setPrivilegeId(Long privilegeId) {
        this.privilegeId = privilegeId;
    }

    public void setPrivilegeType(Byte privilegeType) {
        this.privilegeType = privilegeType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Prints the object as JSON through StringHelper instead of listing the fields by hand.
        return StringHelper.toJsonString(this);
    }
    
    
}
