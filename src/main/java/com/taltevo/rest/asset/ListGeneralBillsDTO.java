/*
 * Describes one bill row for a listing: identity and status, owner and target references as
 * strings, three money amounts, source, location names, contract data, permission flags and notice
 * details. Nearly every setter stores its argument unchanged, but the three amount setters
 * normalize to two decimal places with ceiling rounding, so values that arrive through them always
 * have scale 2. All fields are public, so code that assigns them directly skips that
 * normalization. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ListGeneralBillsDTO {
    /**
     * Boxed Long like the other numeric ids, so an absent id is null rather than zero.
     */
    public Long billId;

    public Byte billStatus;

    /**
     * Owner and target ids are Strings here, while billId, sourceId, billItemId and consumeUserId
     * are Longs; code copying ids between this class and others must convert explicitly.
     */
    public String ownerId;

    public String ownerType;

    public String targetId;

    public String targetType;

    public String targetName;

    /**
     * Dates travel as preformatted strings; the class parses none of dateStr, dateStrBegin or
     * dateStrEnd, so their format is whatever the code filling them produces.
     */
    public String dateStr;

    public Integer paymentType;

    /**
     * The three amounts are independent fields; nothing here checks that amountOwed equals
     * amountReceivable minus amountReceived, and each is rounded separately by its setter.
     */
    public BigDecimal amountReceivable;

    public BigDecimal amountReceived;

    public BigDecimal amountOwed;

    public String billGroupName;

    public String invoiceNum;

    public String contractId;

    public Long dueDayCount;

    public Long sourceId;

    public String sourceType;

    public String sourceName;

    public String dateStrBegin;
    public String dateStrEnd;
    public String customerTel;
    public String contractNum;
    public String payStatus;

    public String addresses;

    public String buildingName;

    public String apartmentName;

    public Long billItemId;

    /**
     * deleteFlag, canDelete and canModify are boxed Bytes the class does not interpret; each may
     * be null, so unboxing them needs a null check.
     */
    public Byte deleteFlag;

    public Long consumeUserId;

    public Byte canDelete;

    public Byte canModify;

    public Integer defaultOrder;

    public Integer noticeTimes;

    public List<String> noticeTelList;

    public String getAddresses() {
        return addresses;
    }

    /**
     * Returns the stored value as is; if the public field was assigned directly it may have any
     * scale or be null.
     */
    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Byte getCanDelete() {
        return canDelete;
    }

    public Byte getCanModify() {
        return canModify;
    }

    public Long getConsumeUserId() {
        return consumeUserId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Long getDueDayCount() {
        return dueDayCount;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public List<String> getNoticeTelList() {
        return noticeTelList;
    }

    public Integer getNoticeTimes() {
        return noticeTimes;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    /**
     * setScale returns a new BigDecimal with scale 2; CEILING rounds toward positive infinity, so
     * 12.341 becomes 12.35, -12.349 becomes -12.34 and 5 becomes 5.00. A null argument throws
     * NullPointerException before anything is stored.
     */
    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed.setScale(2, RoundingMode.CEILING);
    }

    /**
     * Same rounding as setAmountOwed: 99.999 becomes 100.00, and a null argument throws before the
     * field changes.
     */
    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable.setScale(2, RoundingMode.CEILING);
    }

    /**
     * Same rounding again; because CEILING never lowers a value, a received amount such as 10.001
     * is stored as 10.01.
     */
    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived.setScale(2, RoundingMode.CEILING);
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCanDelete(Byte canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanModify(Byte canModify) {
        this.canModify = canModify;
    }

    public void setConsumeUserId(Long consumeUserId) {
        this.consumeUserId = consumeUserId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDueDayCount(Long dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object and through getNoticeTelList.
     */
    public void setNoticeTelList(List<String> noticeTelList) {
        this.noticeTelList = noticeTelList;
    }

    public void setNoticeTimes(Integer noticeTimes) {
        this.noticeTimes = noticeTimes;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
