/*
 * Carries a request to send salary for one salary-period group: the owner as type plus ID, the
 * group ID, and a send time as a Long. It can be filled field by field after the empty constructor
 * or all at once through the four-argument one.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

public class SendPeriodSalaryCommand {

    public String ownerType;
    public Long ownerId;

    public Long salaryPeriodGroupId;

    /**
     * The send time is a Long, not a Timestamp, and this class does not fix its unit.
     */
    public Long sendTime;

    public SendPeriodSalaryCommand() {
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSalaryPeriodGroupId() {
        return salaryPeriodGroupId;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSalaryPeriodGroupId(Long salaryPeriodGroupId) {
        this.salaryPeriodGroupId = salaryPeriodGroupId;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Arguments follow field order: owner type, owner ID, group ID, send time. Three of them are
     * Longs, so swapping any two compiles without error.
     */
    public SendPeriodSalaryCommand(String ownerType, Long ownerId, Long salaryPeriodGroupId, Long sendTime) {
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.salaryPeriodGroupId = salaryPeriodGroupId;
        this.sendTime = sendTime;
    }
}
