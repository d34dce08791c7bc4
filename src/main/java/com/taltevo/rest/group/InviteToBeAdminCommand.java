/*
 * Carries a request to invite one user, by id, to become an admin of a group, with optional
 * invitation text; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class InviteToBeAdminCommand {

    @NotNull
    public Long   groupId;

    /**
     * userId is a primitive long, so when it is not set it holds 0 rather than null.
     */
    @NotNull
    public long   userId;

    //邀请语
    public String invitationText;

    public InviteToBeAdminCommand() {

    }

    public Long getGroupId() {

        return groupId;
    }

    public String getInvitationText() {

        return invitationText;
    }

    public long getUserId() {

        return userId;
    }

    public void setGroupId(Long groupId) {

        this.groupId = groupId;
    }

    public void setInvitationText(String invitationText) {

        this.invitationText = invitationText;
    }

    public void setUserId(long userId) {

        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
