/*
 * Summarises bills for one notification target: the target's type, ID and name, its bill count,
 * bill IDs, date strings, apartments and address IDs, the bill group, totals owed and receivable,
 * and a due-day count. The counters and amounts start at zero, so a new instance reports zero
 * before anything is accumulated. The lists and identifying fields start null. toString renders
 * the object as JSON via StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class CustomNotifyBillDTO {
    public String targetType;
    public Long targetId;
    public String targetName;
    /**
     * Starts at 0L. Long is immutable, so changing the count means calling setBillCount with a new
     * value, such as getBillCount() + 1 giving 1 from a fresh instance.
     */
    public Long billCount = 0L;
    /**
     * Null until set. The list setters store the caller's reference without copying.
     */
    public List<BuildingApartmentDTO> apartments;
    public List<Long> billIdList;
    public List<String> dateStrList;
    public Long billGroupId;
    /**
     * BigDecimal is immutable and add returns a new object. For example,
     * getTotalAmountOwed().add(new BigDecimal("12.50")) leaves this field at 0 until the result is
     * passed to setTotalAmountOwed.
     */
    public BigDecimal totalAmountOwed = BigDecimal.ZERO;
    /**
     * Same rule as totalAmountOwed: accumulate by storing the result of add back through the
     * setter.
     */
    public BigDecimal totalAmountReceivable = BigDecimal.ZERO;
    public List<Long> addressIds;
    /**
     * Starts at 0L like billCount, so reading it on a fresh instance never gives null.
     */
    public Long totalDueDayCount = 0L;// 应催缴天数
    public String billGroupName;

    public CustomNotifyBillDTO() {
    }

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getBillCount() {
        return billCount;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public List<Long> getBillIdList() {
        return billIdList;
    }

    public List<String> getDateStrList() {
        return dateStrList;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public Long getTotalDueDayCount() {
        return totalDueDayCount;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillCount(Long billCount) {
        this.billCount = billCount;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillIdList(List<Long> billIdList) {
        this.billIdList = billIdList;
    }

    public void setDateStrList(List<String> dateStrList) {
        this.dateStrList = dateStrList;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    public void setTotalDueDayCount(Long totalDueDayCount) {
        this.totalDueDayCount = totalDueDayCount;
    }

    @Override
    public String toString() {
        // JSON form via StringHelper, so logs show amounts and lists rather than the default
        // identity text.
        return StringHelper.toJsonString(this);
    }
}
