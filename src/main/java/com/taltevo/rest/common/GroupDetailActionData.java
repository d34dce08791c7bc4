/*
 * Action data for a group's detail page: the group id, a private flag and the inviting user's id.
 * Unlike most of the other action-data classes, its fields are private, so they are read and
 * written only through the accessors. toString goes through StringHelper.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

public class GroupDetailActionData {

    private Long groupId;
    private Byte privateFlag;
    private Long inviterId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
