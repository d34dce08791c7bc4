/*
 * Query for how many broadcasts remain for a group within a namespace; namespaceId is an Integer
 * while groupId is a Long, and both stay null until set.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GetRemainBroadcastCountCommand {

    private Integer namespaceId;
    private Long groupId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
