/*
 * Bundles one role update: the role id, its owner, a new name and description, the chosen
 * RolePrivilege entries and a flag byte. No field has a validation constraint, so a null roleId,
 * owner or privilege list is not rejected by this class, and toString turns the whole command into
 * JSON through StringHelper.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.acl.admin.RolePrivilege;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>roleId: 角色ID</li>
 * <li>ownerType: OrganizationOwnerType</li>
 * <li>ownerId: ownerId</li>
 * <li>roleName: 角色名称</li>
 * <li>description: 角色描述</li>
 * <li>rolePrivileges: 勾选数据，List<RolePrivilege></li>
 * <li>allFlag: 是否全部</li>
 * </ul>
 */
public class UpdateRolePrivilegesCommand {
    public Long roleId;
    public String ownerType;
    public Long ownerId;
    public String roleName;
    public String description;
    
    @ItemType(RolePrivilege.class)
    public List<RolePrivilege> rolePrivileges;
    
    /**
     * Boxed, so an absent flag reads as null, not 0.
     */
    public Byte allFlag;
    
  
    /**
     * Fields stay null until set directly or through the setters.
     */
    public UpdateRolePrivilegesCommand() {
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RolePrivilege> getRolePrivileges() {
        return rolePrivileges;
    }

    public void setRolePrivileges(List<RolePrivilege> rolePrivileges) {
        this.rolePrivileges = rolePrivileges;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getAllFlag() {
        return allFlag;
    }

    public void setAllFlag(Byte allFlag) {
        this.allFlag = allFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
