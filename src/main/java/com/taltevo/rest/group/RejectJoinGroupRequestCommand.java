/*
 * Rejects one user's request to join a group, carrying the group id, that user's id and optional
 * text.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class RejectJoinGroupRequestCommand {

    private Long groupId;
    private Long userId;
    /**
     * Free text held exactly as given, with no trimming or length check here; may be null.
     */
    private String rejectText;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRejectText() {
        return rejectText;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }

    @Override
    public String toString() {
        // Renders every field, rejectText included, through StringHelper's JSON form.
        return StringHelper.toJsonString(this);
    }
}
