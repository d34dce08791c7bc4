/*
 * Holds the filters of a count request as public boxed fields with plain accessors, and renders
 * them through StringHelper.toJsonString. The fields match the first nine of
 * ListGeneralTasksCommand by name and type. A count for the same filters as a list is therefore
 * built by copying those nine values. taskType, orderType, paging and keyword have no counterpart
 * here.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Counts the tasks of one relation type under the same filters as the list.
 */
public class CountGeneralTasksCommand {
    public Byte relationType;
    public Long organizationId;
    public Long originAppId;
    public String serviceType;
    /**
     * Each time filter is a List<Long>, so nothing here enforces its length. The getters return
     * the stored list itself.
     */
    public List<Long> deadline;
    public List<Long> operationTime;
    public List<Long> createTime;
    public Byte status;
    public String locationType;

    public Byte getRelationType() {
        return relationType;
    }

    public void setRelationType(Byte relationType) {
        this.relationType = relationType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public List<Long> getDeadline() {
        return deadline;
    }

    public void setDeadline(List<Long> deadline) {
        this.deadline = deadline;
    }

    public List<Long> getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(List<Long> operationTime) {
        this.operationTime = operationTime;
    }

    public List<Long> getCreateTime() {
        return createTime;
    }

    public void setCreateTime(List<Long> createTime) {
        this.createTime = createTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
