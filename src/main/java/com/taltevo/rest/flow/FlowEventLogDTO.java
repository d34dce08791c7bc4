/*
 * Records one event in a lane's log: who acted, what was written and when, tied to its case by
 * flowCaseId. Every field has a getter and a setter, and toString goes through
 * StringHelper.toJsonString. FlowLaneLogDTO gathers these events into its logs list.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;
import java.sql.Timestamp;

/**
 * One event in a flow lane's log: who did what and when, with its evaluation, subject and route extras.
 */
public class FlowEventLogDTO {

    public Long id;
    public Long flowCaseId;
    public String userName;
    public String logContent;
    /**
     * createTime is a java.sql.Timestamp, which can hold nanoseconds beyond the millisecond value
     * of a Date.
     */
    public Timestamp createTime;
    public Long subjectId;
    /**
     * isEvaluate and formRouteFlag are boxed Bytes and may be null, so callers must check them
     * before unboxing.
     */
    public Byte isEvaluate;
    public Byte formRouteFlag;
    /**
     * extra is free text; nothing in this class parses or checks it.
     */
    public String extra;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Byte getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(Byte isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public Byte getFormRouteFlag() {
        return formRouteFlag;
    }

    public void setFormRouteFlag(Byte formRouteFlag) {
        this.formRouteFlag = formRouteFlag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
