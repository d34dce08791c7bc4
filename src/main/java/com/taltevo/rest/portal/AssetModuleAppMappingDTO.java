/*
 * Carries one mapping row that links a source, given by sourceId and sourceType, to an asset
 * category, a bill group and a charging item, within a namespace and for an owner, plus a status
 * byte. It is a plain bean. Each of its ten fields is public and also has a getter and setter that
 * read or write it directly, with no validation or defaults. Unlike the command classes beside it,
 * it does not override toString.
 */
package com.taltevo.rest.portal;

public class AssetModuleAppMappingDTO {
    /**
     * All fields use wrapper types, so each starts as null and stays null when no value is
     * supplied; callers unboxing them must check for null first.
     */
    public Long id;
    public Long sourceId;
    public String sourceType;
    public Integer namespaceId;
    public Long assetCategoryId;
    public Long billGroupId;
    public Long chargingItemId;
    public Long ownerId;
    public String ownerType;
    /**
     * A boxed Byte; this class defines no allowed status values and accepts any byte or null.
     */
    public Byte status;

    public Long getAssetCategoryId() {
        return assetCategoryId;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getId() {
        return id;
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

    public Byte getStatus() {
        return status;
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

    public void setId(Long id) {
        this.id = id;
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

    public void setStatus(Byte status) {
        this.status = status;
    }
}
