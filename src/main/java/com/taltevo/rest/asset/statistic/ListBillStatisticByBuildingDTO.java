/*
 * Holds one row of bill statistics for a building: BigDecimal money totals, counts, a rate, an
 * area, and the namespace and owner values that identify the row. Each field is public and also
 * has a plain getter and setter, so writing a field directly and calling its setter change the
 * same state. Nothing here validates or derives a value. Every field starts as null until a caller
 * fills it.
 */
package com.taltevo.rest.asset.statistic;

import java.math.BigDecimal;

public class ListBillStatisticByBuildingDTO {
    /**
     * Money fields use BigDecimal so sums keep exact decimal digits. Null means not yet filled
     * rather than zero, so code that adds these values must handle null first.
     */
    public BigDecimal amountOwed;              //欠费
    public BigDecimal amountReceivable;        //应收金额
    public BigDecimal amountReceived;                //实收金额
    public BigDecimal amountExemption;         //减免金额
    public BigDecimal amountSupplement;        //补缴金额
    public BigDecimal taxAmount;               //税额
    /**
     * The three WithoutTax amounts sit beside the taxed amounts, but nothing here ties them to
     * taxAmount, so their consistency depends entirely on whoever sets them.
     */
    public BigDecimal amountReceivableWithoutTax;
    public BigDecimal amountOwedWithoutTax;
    public BigDecimal amountReceivedWithoutTax;
    public String buildingName;                //楼栋名称
    /**
     * Counts are boxed Integers, so an unset count reads as null, and unboxing it into an int
     * throws NullPointerException.
     */
    public Integer addressCount;               //户数
    public Integer buildingCount;              //栋数
    /**
     * The rate is stored as given, with no scale, rounding or range enforced here.
     */
    public BigDecimal collectionRate;          //收缴率
    public BigDecimal areaSize;                //统计面积
    public BigDecimal dueDayCount;             //欠费天数
    public BigDecimal noticeTimes;             //已催收
    /**
     * The namespaceId, ownerId and ownerType fields are only carried through. No rule about their
     * values is checked in this class.
     */
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    /**
     * The no-argument constructor sets nothing, so a new instance has only nulls until setters or
     * direct field writes fill it.
     */
    public ListBillStatisticByBuildingDTO() {
    }

    /**
     * Getters return the stored reference itself. BigDecimal is immutable, so a caller holding
     * that reference cannot change this object through it.
     */
    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    /**
     * Setters assign without checks, so null, negative or zero amounts are all accepted as they
     * are.
     */
    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public BigDecimal getAmountExemption() {
        return amountExemption;
    }

    public void setAmountExemption(BigDecimal amountExemption) {
        this.amountExemption = amountExemption;
    }

    public BigDecimal getAmountSupplement() {
        return amountSupplement;
    }

    public void setAmountSupplement(BigDecimal amountSupplement) {
        this.amountSupplement = amountSupplement;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public BigDecimal getAmountOwedWithoutTax() {
        return amountOwedWithoutTax;
    }

    public void setAmountOwedWithoutTax(BigDecimal amountOwedWithoutTax) {
        this.amountOwedWithoutTax = amountOwedWithoutTax;
    }

    public BigDecimal getAmountReceivedWithoutTax() {
        return amountReceivedWithoutTax;
    }

    public void setAmountReceivedWithoutTax(BigDecimal amountReceivedWithoutTax) {
        this.amountReceivedWithoutTax = amountReceivedWithoutTax;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Integer getAddressCount() {
        return addressCount;
    }

    public void setAddressCount(Integer addressCount) {
        this.addressCount = addressCount;
    }

    public Integer getBuildingCount() {
        return buildingCount;
    }

    public void setBuildingCount(Integer buildingCount) {
        this.buildingCount = buildingCount;
    }

    public BigDecimal getCollectionRate() {
        return collectionRate;
    }

    public void setCollectionRate(BigDecimal collectionRate) {
        this.collectionRate = collectionRate;
    }

    public BigDecimal getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(BigDecimal areaSize) {
        this.areaSize = areaSize;
    }

    public BigDecimal getDueDayCount() {
        return dueDayCount;
    }

    public void setDueDayCount(BigDecimal dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    public BigDecimal getNoticeTimes() {
        return noticeTimes;
    }

    public void setNoticeTimes(BigDecimal noticeTimes) {
        this.noticeTimes = noticeTimes;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * The ownerType field is a free String, and no set of allowed values is checked.
     */
    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
