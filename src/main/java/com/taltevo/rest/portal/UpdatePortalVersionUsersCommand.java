/*
 * Holds the input for a request that names a namespace, a version and a list of user ids. toString
 * renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdatePortalVersionUsersCommand {

    public Integer namespaceId;
    /**
     * The setter stores the list reference as given, without copying, so later changes made by the
     * caller show through here. The list may also be null.
     */
    public List<Long> userIds;
    public Long versionId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
