/*
 * Names a charging item and gives its start time plus two end times, one by day and one by period.
 * All four are Strings with a getter and setter each.
 */
package com.taltevo.rest.contract.chargingitem;

import com.taltevo.util.StringHelper;

public class ChargingItemVariables {

    public String chargingItemName;

    /**
     * Times are kept as Strings, unlike the Long times in ContractChargingItemDTO, so no date
     * format is enforced here.
     */
    public String startTime;

    public String endTimeByDay;

    public String endTimeByPeriod;

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTimeByDay() {
        return endTimeByDay;
    }

    public void setEndTimeByDay(String endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public String getEndTimeByPeriod() {
        return endTimeByPeriod;
    }

    public void setEndTimeByPeriod(String endTimeByPeriod) {
        this.endTimeByPeriod = endTimeByPeriod;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
