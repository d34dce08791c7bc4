/*
 * Command with the fields for one mapping row: owner type and ID, namespace, bill group, asset
 * category, charging item, and a source ID with its source type. All fields are public boxed types
 * or strings with no defaults, so any left unset stays null. Each field has a plain getter and
 * setter and there is no validation.
 */
package com.taltevo.rest.asset;

//创建和更新收费项id映射关系表
public class CreateOrUpdateAssetMappingCmd {
    public String ownerType;

    public Long ownerId;

    public Long billGroupId;

    public Long assetCategoryId;

    public Long chargingItemId;

    /**
     * Kept as a pair with sourceType. The class does not require both to be set or check that they
     * agree.
     */
    public Long sourceId;
    public String sourceType;

    /**
     * Integer here while every other ID in this command is Long.
     */
    public Integer namespaceId;

    public CreateOrUpdateAssetMappingCmd() {
    }

    public Long getAssetCategoryId() {
        return assetCategoryId;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setAssetCategoryId(Long assetCategoryId) {
        this.assetCategoryId = assetCategoryId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
