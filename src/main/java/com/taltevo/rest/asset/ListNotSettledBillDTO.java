/*
 * Carries one unsettled bill summary: target, notice phone, address, date string, bill group and
 * receivable amount, with a defaultOrder integer. Fields are public with pass-through accessors,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ListNotSettledBillDTO {
    /**
     * Boxed Integer, so an unset order is null; nothing in this class sorts or compares by it.
     */
    public Integer defaultOrder;
    public String targetName;
    public String targetType;
    /**
     * targetId is a Long here, whereas ListGeneralBillsDTO keeps its targetId as a String; copying
     * between the two needs an explicit conversion.
     */
    public Long targetId;
    /**
     * A single phone string, unlike the noticeTelList list held by ListGeneralBillsDTO.
     */
    public String noticeTel;
    public String addressName;
    public String dateStr;
    public String billGroupName;
    public Long billGroupId;
    public BigDecimal amountReceivable;

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getNoticeTel() {
        return noticeTel;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setNoticeTel(String noticeTel) {
        this.noticeTel = noticeTel;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    /**
     * Stores the amount unchanged, unlike the ListGeneralBillsDTO setters that force scale 2 with
     * ceiling rounding; 12.341 stays 12.341 here and a null argument is accepted.
     */
    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
