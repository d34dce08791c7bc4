/*
 * Adds an application id plus the ids of the current project and PM to the fields inherited from
 * AllianceCommonCommand. All three are plain setter-backed Longs, and toString prints the whole
 * command as JSON.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class AllianceAdminCommand extends AllianceCommonCommand{
    public Long appId;

    /**
     * Boxed Long, so an unset current project id arrives as null rather than 0; callers must check
     * before unboxing.
     */
    public Long currentProjectId;
    public Long currentPMId;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
