/*
 * Carries a request's parameters as a mutable bean: an owner scope, optional filters on target,
 * address, category, organization, contract, date range, bill group, building, apartment and
 * statuses, and paging values. Each field is public and also has a plain getter and setter, so
 * either path writes the same value with no checks. Only ownerType and ownerId are marked
 * @NotNull.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class OneKeyNoticeCommand {
    public String targetType;
    /**
     * Required together with ownerId, but only when the object passes through a Bean Validation
     * validator; the annotation alone rejects nothing.
     */
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    public Long addressId;
    public String targetName;
    public Long categoryId;
    public Long organizationId;
    public String contractNum;
    /**
     * The date bounds stay raw strings, and nothing here parses or orders them, so a begin later
     * than the end, or an unparsable value, passes through unchanged.
     */
    public String dateStrBegin;
    public String dateStrEnd;

    public Long billGroupId;
    public String billGroupName;
    public String buildingName;
    public String apartmentName;
    /**
     * Both status codes are boxed Bytes, so either may be null, which a reader must tell apart
     * from a code of zero.
     */
    public Byte billStatus;
    public Byte status;

    /**
     * Paging inputs are boxed and unbounded here, so a null or negative pageSize reaches whoever
     * reads it unchanged.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Setters assign the argument directly, with no null or range check, replacing whatever the
     * public field held.
     */
    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * The text comes from StringHelper.toJsonString on the whole object, so every field, nulls and
     * paging values included, is rendered however that helper serializes it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
