/*
 * Name and log text for one user on a case, each with a getter and setter; FlowCaseSupervisorDTO
 * collects these into its supervisor list.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * A user on a flow case (e.g. a supervisor) and the log text about them.
 */
public class FlowCaseUserDTO {

    public String userName;
    public String logContent;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
