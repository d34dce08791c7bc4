/*
 * Holds the owner scope a query runs under: owner type and id, namespace and organization, with
 * optional category, module, bill group, charging item types and several flags. Fields are public
 * with plain accessors. ownerType, ownerId and namespaceId carry @NotNull for Bean Validation, and
 * showDeletedFlag is the only field given a starting value.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class OwnerIdentityCommand {
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    public Long organizationId;
    @NotNull
    public Integer namespaceId;
    /**
     * Starts at the TRUE code of AssetGeneralFlagType, so a command built without setting it
     * carries that code rather than null; any other value has to be set explicitly.
     */
    public Byte showDeletedFlag = AssetGeneralFlagType.TRUE.getCode();
    public Long categoryId;
    /**
     * Stored by reference: the getter returns the same list the setter received, so changes either
     * side makes later show through the command.
     */
    public List<String> chargingItemTypes;

    public Long moduleId;
    // all: 表示查所有
    public Boolean allScope;
    // 查询账单组经营状态  --1: request to be merchant
    public Byte isRequestMerchant;
    /**
     * Like isRequestMerchant, this is a boxed Byte code, so null is possible and differs from
     * zero.
     */
    public Byte selectedFlag;
    public Long billGroupId;

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public List<String> getChargingItemTypes() {
        return chargingItemTypes;
    }

    public Byte getIsRequestMerchant() {
        return isRequestMerchant;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public Byte getShowDeletedFlag() {
        return showDeletedFlag;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemTypes(List<String> chargingItemTypes) {
        this.chargingItemTypes = chargingItemTypes;
    }

    public void setIsRequestMerchant(Byte isRequestMerchant) {
        this.isRequestMerchant = isRequestMerchant;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public void setShowDeletedFlag(Byte showDeletedFlag) {
        this.showDeletedFlag = showDeletedFlag;
    }

    /**
     * Rendering is delegated to StringHelper.toJsonString on the whole object, defaulted
     * showDeletedFlag included.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
