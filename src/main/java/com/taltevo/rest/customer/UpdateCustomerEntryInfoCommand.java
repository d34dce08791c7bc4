/*
 * Carries the fields for updating a customer entry and has no logic beyond storing them and
 * building a string. Each of the fifteen fields is public and also has a getter and a setter, so
 * direct access and the accessors read and write the same storage. Nothing here validates the
 * values or links them to one another. All fields are reference types, so any field left
 * unassigned is null, and toString passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class UpdateCustomerEntryInfoCommand {

    public Long id;

    public Long customerId;

    /**
     * A boxed Byte holds -128 to 127 or null, and unboxing a null value into a byte throws
     * NullPointerException.
     */
    public Byte customerType;

    public Long addressId;

    public Long orgId;

    public Integer namespaceId;

    public String area;

    public Long communityId;

    public String address;

    /**
     * contractEndMonth and contractEndDate are independent, and nothing derives one from the other
     * or checks either against contractStartDate, so an end value earlier than the start is
     * accepted.
     */
    public Integer contractEndMonth;

    public Long contractEndDate;
    public Long contractStartDate;
    /**
     * The type is written with its fully qualified name, but it is the same java.math.BigDecimal
     * that getAreaSize and setAreaSize use through the import. Scale counts for equals, so 12.50
     * and 12.5 differ there but compare equal with compareTo.
     */
    public java.math.BigDecimal areaSize;

    public String remark;

    public Long buildingId;

    public String getAddress() {
        return address;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getArea() {
        return area;
    }

    public BigDecimal getAreaSize() {
        return areaSize;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getContractEndDate() {
        return contractEndDate;
    }

    public Integer getContractEndMonth() {
        return contractEndMonth;
    }

    public Long getContractStartDate() {
        return contractStartDate;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The reference passed in is stored as is, and because BigDecimal is immutable the caller
     * cannot later change the stored size through it.
     */
    public void setAreaSize(BigDecimal areaSize) {
        this.areaSize = areaSize;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractEndDate(Long contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractEndMonth(Integer contractEndMonth) {
        this.contractEndMonth = contractEndMonth;
    }

    public void setContractStartDate(Long contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // The text comes entirely from StringHelper.toJsonString applied to this object, so it
        // shows whatever that helper reads from the fields.
        return StringHelper.toJsonString(this);
    }
}
