/*
 * Describes one customer's entry at an address as a mutable bean. Its public fields and matching
 * getters and setters read and write the same state. The address, building and contract fields are
 * filled in separately. Nothing here looks up names from ids or checks that the contract dates
 * form a valid range. toString hands the whole object to StringHelper.toJsonString, so its text
 * follows whatever that helper makes of these fields.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class CustomerEntryInfoDTO {
    public Long id;
    public Long customerId;
    public Byte customerType;
    /**
     * addressId, addressName, address, buildingId and building are independent values, so setting
     * an id does not update the matching name.
     */
    public Long addressId;
    public String addressName;
    public Long buildingId;
    public String building;
    public String address;
    /**
     * Boxed Byte, like apartmentLivingStatus, so null is allowed and unboxing null throws
     * NullPointerException.
     */
    public Byte addressExists;
    public Byte apartmentLivingStatus;
    /**
     * Both contract timestamps are stored as given. No check keeps contractStartDate before
     * contractEndDate, and the getters return the same mutable objects.
     */
    public Timestamp contractEndDate;
    public Timestamp contractStartDate;
    /*合同到期的月份数*/
    public Integer contractEndMonth;
    public String apartment;/*房间*/
    public String area;/*区域*/
    /*场地面积*/
    public BigDecimal areaSize;
    public String orientation;
    /*计费面积*/
    public Double chargeArea;
    public String remark;
    public Integer namespaceId;

    public String getAddress() {
        return address;
    }

    public Byte getAddressExists() {
        return addressExists;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getApartment() {
        return apartment;
    }

    public Byte getApartmentLivingStatus() {
        return apartmentLivingStatus;
    }

    public String getArea() {
        return area;
    }

    /**
     * areaSize is an exact BigDecimal while chargeArea is a binary Double. Comparing the two needs
     * a conversion first, for example BigDecimal.valueOf(chargeArea).
     */
    public BigDecimal getAreaSize() {
        return areaSize;
    }

    public String getBuilding() {
        return building;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    /**
     * A Double cannot hold most decimal fractions exactly. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so sums built from chargeArea can drift where areaSize would not.
     */
    public Double getChargeArea() {
        return chargeArea;
    }

    public Timestamp getContractEndDate() {
        return contractEndDate;
    }

    /**
     * Returns the stored count as it was set. It is not computed from contractEndDate, so the two
     * can disagree unless the caller sets both.
     */
    public Integer getContractEndMonth() {
        return contractEndMonth;
    }

    public Timestamp getContractStartDate() {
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

    public String getOrientation() {
        return orientation;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressExists(Byte addressExists) {
        this.addressExists = addressExists;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setApartmentLivingStatus(Byte apartmentLivingStatus) {
        this.apartmentLivingStatus = apartmentLivingStatus;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaSize(BigDecimal areaSize) {
        this.areaSize = areaSize;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setChargeArea(Double chargeArea) {
        this.chargeArea = chargeArea;
    }

    public void setContractEndDate(Timestamp contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractEndMonth(Integer contractEndMonth) {
        this.contractEndMonth = contractEndMonth;
    }

    public void setContractStartDate(Timestamp contractStartDate) {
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

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Overrides Object.toString, so logging or string concatenation of this DTO goes through
     * StringHelper.toJsonString rather than the default class-and-hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
