/*
 * Holds a list request as public boxed fields with plain accessors and a StringHelper.toJsonString
 * view. Its first nine fields match CountGeneralTasksCommand by name and type, so a count for the
 * same filters is built by copying them. taskType, orderType, the page fields and keyword exist
 * only here. Every field can be left null, and nothing in this class checks a value or fills in a
 * default.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Lists the tasks of one relation type, filtered and paged by anchor; time filters are [start, end] in ms, orderType a TaskOrderFilter code.
 */
public class ListGeneralTasksCommand {
    /**
     * This is matched against GeneralTaskRelationType codes, for example 2 for DONE_LIST.
     * GeneralTaskRelationType.fromCode gives null for null or an unused code.
     */
    public Byte relationType;
    public Long organizationId;
    public Long originAppId;
    public String serviceType;
    /**
     * Each time filter is a List<Long> whose size nothing here enforces. For example, a deadline
     * of [1000, 5000] passes through unchanged, and so does a one-element list.
     */
    public List<Long> deadline;
    public List<Long> operationTime;
    public List<Long> createTime;
    public Byte status;
    public String locationType;
    /**
     * This is a GeneralTaskType code, 1 or 2, and CountGeneralTasksCommand has no matching field.
     */
    public Byte taskType;
    public Byte orderType;
    /**
     * To move to the next page, set this from the nextPageAnchor of the previous
     * ListGeneralTasksResponse. That anchor comes back null when no page follows, which ends the
     * paging loop.
     */
    public Long pageAnchor;
    /**
     * This is a boxed Integer, and this class applies no bound to it.
     */
    public Integer pageSize;
    /**
     * This is free text, and CountGeneralTasksCommand has no matching field.
     */
    public String keyword;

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

    public Byte getTaskType() {
        return taskType;
    }

    public void setTaskType(Byte taskType) {
        this.taskType = taskType;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
