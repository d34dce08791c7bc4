/*
 * Describes an organization node: names, address, community name, its own id, a parent id and
 * name, a path string, a group id, and member status and manager flags. Fields are independent
 * public values with plain accessors, so setting parentId updates neither parentName nor path;
 * keeping them consistent is up to the code that fills this object.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class OrganizationDTO {
    public String communityName;

    /**
     * displayName and name are separate fields; neither falls back to the other when null.
     */
    public String displayName;

    public String name;

    public String address;

    /**
     * memberStatus and managerFlag are nullable Byte values; unboxing a null into byte throws
     * NullPointerException, so check for null before comparing.
     */
    public Byte memberStatus;

    public Long groupId;

    public Byte managerFlag;

    public String path;

    public Long id;

    public Long parentId;

    public String parentName;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(Byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
