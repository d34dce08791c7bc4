/*
 * Request body asking for one member's snapshot within a group, keyed by groupId and memberId; it
 * matches the GroupMemberDTO carried by GetGroupMemberSnapshotRestResponse.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GetGroupMemberSnapshotCommand {

    private Long groupId;
    private Long memberId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
