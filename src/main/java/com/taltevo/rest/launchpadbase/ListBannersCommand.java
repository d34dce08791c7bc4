/*
 * Requests banners for an AppContext scope, with a group's instance config passed along as text.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class ListBannersCommand {

    public AppContext context;

    /**
     * Held as a String here, whereas ItemGroupDTO types instanceConfig as Object, so code copying
     * between them must convert.
     */
    public String instanceConfig;

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
