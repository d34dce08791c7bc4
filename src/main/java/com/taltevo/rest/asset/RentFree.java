/*
 * Records a rent-free period against a charging item as a deprecated mutable bean. It keeps the
 * start and end dates, the waived amount, a remark, a bill group and the contract properties the
 * period covers.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Deprecated
public class RentFree {
    //相关收费项id
    public Long chargingItemId;
    //免租开始时间
    public Date startDate;
    //免租结束时间
    public Date endDate;
    //免租金额
    public BigDecimal amount;
    //免租备注
    public String remark;
    public Long billGroupId;
    @ItemType(String.class)
    public List<ContractProperty> properties;

    public BigDecimal getAmount() {
        return amount;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    /**
     * The dates are java.util.Date objects kept by reference, so changing one after setting it
     * also changes this period. No check requires endDate to come after startDate.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show through
     * this object.
     */
    public List<ContractProperty> getProperties() {
        return properties;
    }

    public String getRemark() {
        return remark;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setProperties(List<ContractProperty> properties) {
        this.properties = properties;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

}
