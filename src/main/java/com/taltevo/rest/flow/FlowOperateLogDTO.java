/*
 * Pairs one operation log line with the case it belongs to, repeating that case's title, content,
 * route uri, id and module id. There are getters only, so producers assign the public fields, and
 * toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class FlowOperateLogDTO {
    public String flowCaseTitle;

    /**
     * createTime is a java.sql.Timestamp, the same type as FlowCaseDTO.createTime.
     */
    public Timestamp createTime;

    public String logContent;

    public String flowCaseContent;

    public String routeUri;

    public Long flowCaseId;

    public Long moduleId;

    public String getFlowCaseTitle() {
        return flowCaseTitle;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getLogContent() {
        return logContent;
    }

    public String getFlowCaseContent() {
        return flowCaseContent;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
