/*
 * Holds one charging-item adjustment as plain data. Every field is public, and each getter or
 * setter just reads or assigns it, with no checks or conversion. All fields are boxed types, so
 * null marks a value that was not supplied. toString hands the whole object to
 * StringHelper.toJsonString, so any field added here also appears in its text form.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 *    id = 费项调整id（contract_charging_item_adjusts表）
 *    chargingSchemeId = 收费标准id
 *    chargingItemId = 收费项目id
 *    uniqueKey= 唯一标识符（相当于一个id）
 *    changeMethod = 调整方式
 *    changeRange   = 调整幅度
 *    changePeriod  =  调整周期
 *    periodUnit =  周期单位
 *    adjustLogicName   = 调整类型标识
 *    adjustDisplayName   = 调整类型 显示
 *    adjustType 计费调整类型
 */
public class ChargingSchemeItemAdjustDTO {
    public Long id;
    public Long chargingSchemeId;
    public Long chargingItemId;
    public String uniqueKey;
    /**
     * Byte fields such as this one and periodUnit hold -128 to 127; this class gives them no
     * meaning and accepts any value in that range.
     */
    public Byte changeMethod;
    /**
     * BigDecimal keeps the adjustment size as an exact decimal, so a value such as 0.05 is not
     * rounded the way a double would be.
     */
    public BigDecimal changeRange;
    public Integer changePeriod;
    public Byte periodUnit;

    /**
     * adjustLogicName and adjustDisplayName are independent strings; setting one does not update
     * the other.
     */
    public String adjustLogicName;
    public String adjustDisplayName;
    public Byte adjustType;

    public String getAdjustDisplayName() {
        return adjustDisplayName;
    }

    public String getAdjustLogicName() {
        return adjustLogicName;
    }

    public Byte getAdjustType() {
        return adjustType;
    }

    public Byte getChangeMethod() {
        return changeMethod;
    }

    public Integer getChangePeriod() {
        return changePeriod;
    }

    public BigDecimal getChangeRange() {
        return changeRange;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getId() {
        return id;
    }

    public Byte getPeriodUnit() {
        return periodUnit;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setAdjustDisplayName(String adjustDisplayName) {
        this.adjustDisplayName = adjustDisplayName;
    }

    public void setAdjustLogicName(String adjustLogicName) {
        this.adjustLogicName = adjustLogicName;
    }

    public void setAdjustType(Byte adjustType) {
        this.adjustType = adjustType;
    }

    public void setChangeMethod(Byte changeMethod) {
        this.changeMethod = changeMethod;
    }

    public void setChangePeriod(Integer changePeriod) {
        this.changePeriod = changePeriod;
    }

    public void setChangeRange(BigDecimal changeRange) {
        this.changeRange = changeRange;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPeriodUnit(Byte periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
