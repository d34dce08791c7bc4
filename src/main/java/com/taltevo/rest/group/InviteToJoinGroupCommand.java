/*
 * Carries a request to invite users, listed by their ids, into one group with optional invitation
 * text; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class InviteToJoinGroupCommand {

    @NotNull
    public Long          groupId;

    @ItemType(Long.class)
    public List<Long>    userIds;

    //邀请话术
    public String        invitationText;

    public InviteToJoinGroupCommand() {
    }

    public Long getGroupId() {

        return groupId;
    }

    public String getInvitationText() {

        return invitationText;
    }

    /**
     * Hands back the stored list reference, not a copy.
     */
    public List<Long> getUserIds() {

        return this.userIds;
    }

    public void setGroupId(Long groupId) {

        this.groupId = groupId;
    }

    public void setInvitationText(String invitationText) {

        this.invitationText = invitationText;
    }

    public void setUserIds(List<Long> userIds) {

        this.userIds = userIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
