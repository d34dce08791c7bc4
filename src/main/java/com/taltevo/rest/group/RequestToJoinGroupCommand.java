/*
 * A request to join a group: the group id and optional text sent with it.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class RequestToJoinGroupCommand {

    private Long groupId;
    /**
     * Held as given with no validation; null when the request carries no text.
     */
    private String requestText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
