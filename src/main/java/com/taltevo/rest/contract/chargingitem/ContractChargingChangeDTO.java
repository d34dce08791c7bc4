/*
 * Describes one change to a charge: the method and adjust kind as Byte codes, the range and period
 * of the change, its start and expiry times, a duration in days, and the apartments it covers.
 * Each field has a getter and setter.
 */
package com.taltevo.rest.contract.chargingitem;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;
import java.math.BigDecimal;
import java.util.List;

/**
 * An adjustment or a free period of a contract charge: how and when it changes, for which apartments.
 */
public class ContractChargingChangeDTO {

    /**
     * ChangeMethod.fromStatus maps this code to a constant. Codes 1 to 4 are known, and null or
     * any other value yields null.
     */
    public Byte changeMethod;
    /**
     * AdjustType.fromStatus maps 1 and 2; any other Byte, or null, yields null.
     */
    public Byte adjustType;
    /**
     * A BigDecimal keeps the size of the change in exact decimal digits.
     */
    public BigDecimal changeRange;
    public Integer changePeriod;
    public Byte periodUnit;
    /**
     * Start and expiry are Long values, the same type as chargingStartTime and chargingExpiredTime
     * in ContractChargingItemDTO.
     */
    public Long changeStartTime;
    public Long changeExpiredTime;
    public Integer changeDurationDays;
    /**
     * Entries are the contract package's BuildingApartmentDTO, which carry building and apartment
     * names.
     */
    public List<BuildingApartmentDTO> apartments;

    public Byte getChangeMethod() {
        return changeMethod;
    }

    public void setChangeMethod(Byte changeMethod) {
        this.changeMethod = changeMethod;
    }

    public Byte getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(Byte adjustType) {
        this.adjustType = adjustType;
    }

    public BigDecimal getChangeRange() {
        return changeRange;
    }

    public void setChangeRange(BigDecimal changeRange) {
        this.changeRange = changeRange;
    }

    public Integer getChangePeriod() {
        return changePeriod;
    }

    public void setChangePeriod(Integer changePeriod) {
        this.changePeriod = changePeriod;
    }

    public Byte getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(Byte periodUnit) {
        this.periodUnit = periodUnit;
    }

    public Long getChangeStartTime() {
        return changeStartTime;
    }

    public void setChangeStartTime(Long changeStartTime) {
        this.changeStartTime = changeStartTime;
    }

    public Long getChangeExpiredTime() {
        return changeExpiredTime;
    }

    public void setChangeExpiredTime(Long changeExpiredTime) {
        this.changeExpiredTime = changeExpiredTime;
    }

    public Integer getChangeDurationDays() {
        return changeDurationDays;
    }

    public void setChangeDurationDays(Integer changeDurationDays) {
        this.changeDurationDays = changeDurationDays;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
