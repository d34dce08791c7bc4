/*
 * Names an equipment, a standard and a start and end time as boxed fields for a request about item
 * results; nothing here checks that any is set, and toString renders it as JSON.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

public class StatItemResultsInEquipmentTasksCommand {

    public Long equipmentId;
    public Long standardId;
    /**
     * The time bounds are Longs with no unit or order enforced here.
     */
    public Long startTime;
    public Long endTime;

    public StatItemResultsInEquipmentTasksCommand() {
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public Long getStandardId() {
        return standardId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setStandardId(Long standardId) {
        this.standardId = standardId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
