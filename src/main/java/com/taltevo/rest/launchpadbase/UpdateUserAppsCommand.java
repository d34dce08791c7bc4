/*
 * Carries the caller's AppContext plus two id lists. Because they are Lists, they keep the order
 * in which the ids were supplied, and duplicates or null entries are not rejected here.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The order of the apps a user keeps on a launchpad navigator.
 */
public class UpdateUserAppsCommand {

    public AppContext context;

    public List<Long> appIds;

    /**
     * Stored separately from appIds; nothing in this class ties the two lists together or compares
     * their lengths.
     */
    public List<Long> entryIds;

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    public List<Long> getAppIds() {
        return appIds;
    }

    public void setAppIds(List<Long> appIds) {
        this.appIds = appIds;
    }

    public List<Long> getEntryIds() {
        return entryIds;
    }

    public void setEntryIds(List<Long> entryIds) {
        this.entryIds = entryIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
