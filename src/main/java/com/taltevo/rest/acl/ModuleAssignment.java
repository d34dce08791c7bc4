/*
 * Serializable record of privileges assigned for one module, made of a module id, a byte
 * assignment type and a list of privilege ids.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class ModuleAssignment implements Serializable {
    public Long moduleId;
    public Byte assignmentType;
    /**
     * ItemType names Long, the element type that erasure removes; the list instance must itself be
     * serializable, or Java serialization of this object throws NotSerializableException.
     */
    @ItemType(Long.class)
    public List<Long> privilegeIds;

    public Byte getAssignmentType() {
        return assignmentType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public List<Long> getPrivilegeIds() {
        return privilegeIds;
    }

    public void setAssignmentType(Byte assignmentType) {
        this.assignmentType = assignmentType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setPrivilegeIds(List<Long> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }
}
