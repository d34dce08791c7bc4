/*
 * Rejection of a group invitation: the group's id plus free text sent with the refusal.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class RejectJoinGroupInvitation {

    private Long groupId;
    /**
     * Stored as given; the class neither trims nor length-checks it, and it is null when none was
     * sent.
     */
    private String rejectText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
