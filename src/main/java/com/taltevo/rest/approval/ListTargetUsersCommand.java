/*
 * Input for listing the target users of a scene. The owner type and owner id are both marked
 * @NotNull for bean validation. The optional listType string is meant to hold a ListTargetType
 * code such as approval or punch.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListTargetUsersCommand {
    /** 开启审批的场景所属的本地资源类型，比如公司、小区、项目等 */
    @NotNull
    public String ownerType;

    /** 开启审批的场景所属的本地资源ID，比如公司、小区、项目ID */
    @NotNull
    public Long ownerId;

    /**
     *  查询的类型，允许选择审批、打卡等
     *  @see com.taltevo.rest.approval.ListTargetType
     */
    public String listType;

    /**
     * Returns the raw string without converting it to ListTargetType, so an unknown or null value
     * passes through unchanged.
     */
    public String getListType() {
        return listType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
