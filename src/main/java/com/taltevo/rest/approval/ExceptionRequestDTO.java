/*
 * Describes one request by its title, a begin and end time, a status code and the id of a flow
 * case, as a plain bean with a getter and setter for each private field. Nothing here checks that
 * the begin comes before the end or that the status is a known value. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * One exception request (leave, overtime, correction) of a day.
 */
public class ExceptionRequestDTO {
    private String requestTitle;
    private Long beginTime;
    private Long endTime;
    private Byte status;
    private Long flowCaseId;

    public String getRequestTitle() {
        return requestTitle;
    }

    public void setRequestTitle(String requestTitle) {
        this.requestTitle = requestTitle;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
