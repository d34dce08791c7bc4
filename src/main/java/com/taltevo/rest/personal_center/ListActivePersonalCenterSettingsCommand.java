/*
 * Request naming the namespace whose active personal center settings are wanted; toString renders
 * the command as JSON.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class ListActivePersonalCenterSettingsCommand {

    /**
     * Null when the caller sent no namespace.
     */
    public Integer namespaceId;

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
