/*
 * Request body with a case id and the supervisor user ids. The list is kept by reference, with no
 * check here for null, empty or repeated ids, and toString logs both fields as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Sets the supervisors of a flow case: the user ids of the members chosen.
 */
public class UpdateFlowCaseSupervisorCommand {

    public Long flowCaseId;
    public List<Long> userIds;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
