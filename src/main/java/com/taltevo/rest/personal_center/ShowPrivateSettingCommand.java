/*
 * The single nullable namespace id is the only input; toString renders the command as JSON through
 * StringHelper.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Asks whether the personal center shows private info in this namespace.
 */
public class ShowPrivateSettingCommand {

    /**
     * Null if the caller sent no namespace.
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
