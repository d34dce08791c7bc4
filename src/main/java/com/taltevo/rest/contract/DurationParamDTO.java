/*
 * Holds BigDecimal figures for the amount receivable and the arrears, each in a by-day and a
 * by-period variant. It also holds the amount received and a list of ChargingItemVariables, and
 * every field has a getter and a setter.
 */
package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.chargingitem.ChargingItemVariables;
import com.taltevo.util.StringHelper;
import java.math.BigDecimal;
import java.util.List;

/**
 * Amounts of a contract over its whole duration.
 */
public class DurationParamDTO {

    /**
     * The by-day and by-period fields come in pairs. This class does not check that the two agree,
     * so the caller must set both of a pair.
     */
    public BigDecimal amountReceivableByDay;

    public BigDecimal amountReceivableByPeriod;

    /**
     * Only one received amount is kept, with no day or period split.
     */
    public BigDecimal amountReceived;

    public BigDecimal arrearsRentByDay;

    public BigDecimal arrearsRentByPeriod;

    @ItemType(ChargingItemVariables.class)
    public List<ChargingItemVariables> chargingPaymentTypeVariables;

    public BigDecimal getAmountReceivableByDay() {
        return amountReceivableByDay;
    }

    public void setAmountReceivableByDay(BigDecimal amountReceivableByDay) {
        this.amountReceivableByDay = amountReceivableByDay;
    }

    public BigDecimal getAmountReceivableByPeriod() {
        return amountReceivableByPeriod;
    }

    public void setAmountReceivableByPeriod(BigDecimal amountReceivableByPeriod) {
        this.amountReceivableByPeriod = amountReceivableByPeriod;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public BigDecimal getArrearsRentByDay() {
        return arrearsRentByDay;
    }

    public void setArrearsRentByDay(BigDecimal arrearsRentByDay) {
        this.arrearsRentByDay = arrearsRentByDay;
    }

    public BigDecimal getArrearsRentByPeriod() {
        return arrearsRentByPeriod;
    }

    public void setArrearsRentByPeriod(BigDecimal arrearsRentByPeriod) {
        this.arrearsRentByPeriod = arrearsRentByPeriod;
    }

    public List<ChargingItemVariables> getChargingPaymentTypeVariables() {
        return chargingPaymentTypeVariables;
    }

    public void setChargingPaymentTypeVariables(List<ChargingItemVariables> chargingPaymentTypeVariables) {
        this.chargingPaymentTypeVariables = chargingPaymentTypeVariables;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
