/*
 * Holds the full detail of one charging-item adjustment. It has the same adjustment fields as
 * ChargingSchemeItemAdjustDTO, plus a change type, a list of apartments, a start and expiry time,
 * a period expression, a remark and the id of a separate adjustment mapping record. It does not
 * extend that class, so a field added to one must be added to the other by hand if both are to
 * carry it. Access is through public fields or plain getters and setters, none of which validate,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ChargingSchemeItemAdjustDetailDTO {

    //租赁合同收费项目调整id （contract_charging_item_adjusts 表）
    public Long id;
    //合同收费项目唯一标识
    public String uniqueKey;
    //计费调整字段
    public Byte changeType;
    //计费调整类型
    public Byte adjustType;
    /**
     * These four fields are set independently; nothing here checks that changePeriod is positive
     * or that periodUnit is filled in when changePeriod is.
     */
    public BigDecimal changeRange;
    public Integer changePeriod;
    public Byte periodUnit;
    public Byte changeMethod;

    public String adjustLogicName;
    public String adjustDisplayName;
    /**
     * The annotation names BuildingApartmentDTO as the list's element class, which the list object
     * does not carry at runtime because of generic type erasure.
     */
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    //合同分期收费项目调整映射id（contract_charging_item_adjust_maps表）
    public Long contractChargingItemAdjustId;
    /**
     * Both bounds are plain Long values with no ordering check, so an expiry earlier than the
     * start is accepted as given.
     */
    public Long changeStartTime;
    public Long changeExpiredTime;
    /**
     * Kept as free text; this class neither parses it nor checks it against changePeriod and
     * periodUnit.
     */
    public String periodExpression;
    public String remark;
    //合同收费项目id（contract_charging_items 表）
    public Long chargingItemId;
    //收费标准id
    public Long chargingSchemeId;

    public String getAdjustDisplayName() {
        return adjustDisplayName;
    }

    public String getAdjustLogicName() {
        return adjustLogicName;
    }

    public Byte getAdjustType() {
        return adjustType;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getChangeExpiredTime() {
        return changeExpiredTime;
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

    public Long getChangeStartTime() {
        return changeStartTime;
    }

    public Byte getChangeType() {
        return changeType;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getContractChargingItemAdjustId() {
        return contractChargingItemAdjustId;
    }

    public Long getId() {
        return id;
    }

    public String getPeriodExpression() {
        return periodExpression;
    }

    public Byte getPeriodUnit() {
        return periodUnit;
    }

    public String getRemark() {
        return remark;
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

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are seen through this object.
     */
    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setChangeExpiredTime(Long changeExpiredTime) {
        this.changeExpiredTime = changeExpiredTime;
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

    public void setChangeStartTime(Long changeStartTime) {
        this.changeStartTime = changeStartTime;
    }

    public void setChangeType(Byte changeType) {
        this.changeType = changeType;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setContractChargingItemAdjustId(Long contractChargingItemAdjustId) {
        this.contractChargingItemAdjustId = contractChargingItemAdjustId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
    }

    public void setPeriodUnit(Byte periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
