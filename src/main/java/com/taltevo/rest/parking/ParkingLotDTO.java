/*
 * Describes one parking lot to clients: where it is, its id, name and owner, a flow mode, a set of
 * Byte feature flags, notice and summary texts, a link, a list of strings and a temporary fee
 * discount. The class only holds values: every field is public, getters return them and setters
 * overwrite them with no checks or copying. Flags are boxed, so a lot whose flag was never set
 * reports null, which is neither 0 nor 1.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ParkingLotDTO {
    /**
     * Province and city are free strings; no code or lookup ties them to each other.
     */
    public String province;

    public String city;

    public Long id;

    public String name;

    /**
     * Boxed Integer with no decoding in this class; null when unset.
     */
    public Integer flowMode;

    /**
     * Feature flags are boxed Bytes. ParkingConfigFlag.fromCode maps 1 to SUPPORT and 0 to
     * NOTSUPPORT; any other value or null gives null, so a caller that reads null as off must do
     * so itself.
     */
    public Byte invoiceFlag;

    public Byte tempfeeFlag;

    public Byte searchCarFlag;

    public Byte lockCarFlag;

    public Byte vipParkingFlag;

    public Byte monthRechargeFlag;

    public Byte monthCardFlag;

    public Byte monthCardMaxRequestFlag;

    public Byte noticeFlag;

    /**
     * Link stored as plain text; no format check is made here.
     */
    public String vipParkingUrl;

    /**
     * Summary and noticeContact are free text with no length or format check.
     */
    public String summary;

    public String noticeContact;

    /**
     * Decode with ParkingCurrentInfoType.fromCode: 0 NONE, 1 CAR_NUM, 2 FREE_PLACE; other values
     * or null give null.
     */
    public Byte currentInfoType;

    public Byte businessLicenseFlag;

    public Byte invoiceTypeFlag;

    /**
     * Owner id only; no owner type is carried beside it in this class.
     */
    public Long ownerId;

    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * here; the getter hands out the same list.
     */
    public List<String> data;

    /**
     * Like the other flags, a boxed Byte that may hold values beyond 0 and 1, since the setter
     * takes any byte.
     */
    public Byte identityCardFlag;

    public Byte changePlateFlag;

    /**
     * Flag stored independently of changePlateFlag; no rule here ties one to the other.
     */
    public Byte limitChangePlateFlag;

    /**
     * Discount held as text, so callers parse it before arithmetic; tempFeeDiscountFlag beside it
     * is a separate Byte, and nothing here keeps the two consistent.
     */
    public String tempFeeDiscount;

    public Byte tempFeeDiscountFlag;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getFlowMode() {
        return flowMode;
    }

    public void setFlowMode(Integer flowMode) {
        this.flowMode = flowMode;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Byte getTempfeeFlag() {
        return tempfeeFlag;
    }

    public void setTempfeeFlag(Byte tempfeeFlag) {
        this.tempfeeFlag = tempfeeFlag;
    }

    public Byte getSearchCarFlag() {
        return searchCarFlag;
    }

    public void setSearchCarFlag(Byte searchCarFlag) {
        this.searchCarFlag = searchCarFlag;
    }

    public Byte getLockCarFlag() {
        return lockCarFlag;
    }

    public void setLockCarFlag(Byte lockCarFlag) {
        this.lockCarFlag = lockCarFlag;
    }

    public Byte getVipParkingFlag() {
        return vipParkingFlag;
    }

    public void setVipParkingFlag(Byte vipParkingFlag) {
        this.vipParkingFlag = vipParkingFlag;
    }

    public Byte getMonthRechargeFlag() {
        return monthRechargeFlag;
    }

    public void setMonthRechargeFlag(Byte monthRechargeFlag) {
        this.monthRechargeFlag = monthRechargeFlag;
    }

    public Byte getMonthCardFlag() {
        return monthCardFlag;
    }

    public void setMonthCardFlag(Byte monthCardFlag) {
        this.monthCardFlag = monthCardFlag;
    }

    public Byte getMonthCardMaxRequestFlag() {
        return monthCardMaxRequestFlag;
    }

    public void setMonthCardMaxRequestFlag(Byte monthCardMaxRequestFlag) {
        this.monthCardMaxRequestFlag = monthCardMaxRequestFlag;
    }

    public Byte getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Byte noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public String getVipParkingUrl() {
        return vipParkingUrl;
    }

    public void setVipParkingUrl(String vipParkingUrl) {
        this.vipParkingUrl = vipParkingUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNoticeContact() {
        return noticeContact;
    }

    public void setNoticeContact(String noticeContact) {
        this.noticeContact = noticeContact;
    }

    public Byte getCurrentInfoType() {
        return currentInfoType;
    }

    public void setCurrentInfoType(Byte currentInfoType) {
        this.currentInfoType = currentInfoType;
    }

    public Byte getBusinessLicenseFlag() {
        return businessLicenseFlag;
    }

    public void setBusinessLicenseFlag(Byte businessLicenseFlag) {
        this.businessLicenseFlag = businessLicenseFlag;
    }

    public Byte getInvoiceTypeFlag() {
        return invoiceTypeFlag;
    }

    public void setInvoiceTypeFlag(Byte invoiceTypeFlag) {
        this.invoiceTypeFlag = invoiceTypeFlag;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public Byte getIdentityCardFlag() {
        return identityCardFlag;
    }

    public void setIdentityCardFlag(Byte identityCardFlag) {
        this.identityCardFlag = identityCardFlag;
    }

    public Byte getChangePlateFlag() {
        return changePlateFlag;
    }

    public void setChangePlateFlag(Byte changePlateFlag) {
        this.changePlateFlag = changePlateFlag;
    }

    public Byte getLimitChangePlateFlag() {
        return limitChangePlateFlag;
    }

    public void setLimitChangePlateFlag(Byte limitChangePlateFlag) {
        this.limitChangePlateFlag = limitChangePlateFlag;
    }

    public String getTempFeeDiscount() {
        return tempFeeDiscount;
    }

    public void setTempFeeDiscount(String tempFeeDiscount) {
        this.tempFeeDiscount = tempFeeDiscount;
    }

    public Byte getTempFeeDiscountFlag() {
        return tempFeeDiscountFlag;
    }

    public void setTempFeeDiscountFlag(Byte tempFeeDiscountFlag) {
        this.tempFeeDiscountFlag = tempFeeDiscountFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
