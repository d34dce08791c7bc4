/*
 * Request that identifies a user, a project and an app, whose organizations are to be listed. All
 * three ids are public boxed Longs with getters and setters.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Lists the organizations of a user within a project, for an app.
 */
public class ListUserOrganizationsCommand {
    /**
     * Any of the three ids can be left null, because each is a boxed Long.
     */
    public Long userId;
    public Long projectId;
    public Long appId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
