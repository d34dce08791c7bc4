/*
 * Requests the bulletin cards of one launchpad layout, giving the caller's AppContext, an
 * instanceConfig string and the layoutId. All three are nullable and none is checked here.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class ListBulletinsCardsCommand {

    public AppContext context;

    /**
     * Kept as an unparsed string; nothing in this class validates or decodes it.
     */
    public String instanceConfig;

    public Long layoutId;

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

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Renders the whole command, nested context included, as JSON through StringHelper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
