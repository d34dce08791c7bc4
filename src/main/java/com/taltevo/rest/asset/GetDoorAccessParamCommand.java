/*
 * Carries six identifiers as boxed types, so an absent value is null rather than 0. The class
 * javadoc above says where each value comes from, and toString hands the whole command to
 * StringHelper.toJsonString so it prints in one call.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * owner_type: 资产相关的，传 EhAssetModuleApps 的 id
 * owner_id: EhAssetModuleApps 的 app_id
 * appId: 来自用户的消息（ParkingAssetCommand 中的 appId）
 * orgId: 资产数据中的orgId（ParkingAssetCommand 中的 orgId）
 * namespaceId
 * category_id: 资产中的categoryId
 */
public class GetDoorAccessParamCommand {
    public Long appId;
    public Long categoryId;
    /**
     * namespaceId is the only Integer; the other ids are Long, so the compiler rejects passing a
     * namespace id to a Long setter by mistake.
     */
    public Integer namespaceId;
    public Long orgId;
    public Long ownerId;
    public String ownerType;

    /**
     * The empty constructor sets no defaults, so every id stays null until it is set.
     */
    public GetDoorAccessParamCommand() {
      
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Overriding Object.toString means string concatenation and printing show field values instead
     * of the class name and identity hash.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
