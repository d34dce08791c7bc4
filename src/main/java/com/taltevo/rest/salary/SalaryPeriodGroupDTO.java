/*
 * Describes one salary-period group: its ID, the organization group it points to, its name, the
 * period text, a send time and a status code. It is made of plain public fields with getters and
 * setters, and toString emits JSON via StringHelper.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class SalaryPeriodGroupDTO {
    public Long id;

    public Long organizationGroupId;

    public String groupName;

    /**
     * The period is free text, and no format is checked here.
     */
    public String salaryPeriod;

    /**
     * The send time is a Timestamp here, while SendPeriodSalaryCommand carries sendTime as a Long,
     * so values moving between the two need converting.
     */
    public Timestamp sendTime;

    public Byte status;

    public String getGroupName() {
        return groupName;
    }

    public Long getId() {
        return id;
    }

    public Long getOrganizationGroupId() {
        return organizationGroupId;
    }

    public String getSalaryPeriod() {
        return salaryPeriod;
    }

    public Timestamp getSendTime() {
        return sendTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrganizationGroupId(Long organizationGroupId) {
        this.organizationGroupId = organizationGroupId;
    }

    public void setSalaryPeriod(String salaryPeriod) {
        this.salaryPeriod = salaryPeriod;
    }

    public void setSendTime(Timestamp sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
