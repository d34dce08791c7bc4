/*
 * Request identifying the repair app by appId inside a namespace; both are nullable wrappers, and
 * toString renders the pair as JSON through StringHelper.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Asks where the materials of a repair app come from.
 */
public class GetMaterialSourceTypeCommand {

    /**
     * Id of the app whose setting is asked.
     */
    public Long appId;
    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
