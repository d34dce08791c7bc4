/*
 * Asks for all apps of one group, scoped by an AppContext carrying community, family and
 * organization ids.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.util.StringHelper;

public class ListAllAppsCommand {
    public Long groupId;

    /**
     * May be null; the class does not require any of the context ids to be set.
     */
    public AppContext context;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
