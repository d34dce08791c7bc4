/*
 * Carries a request to invite people, identified by phone number strings, into one group with
 * optional invitation text. Only groupId is marked @NotNull, so phones may be null. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class InviteToJoinGroupByPhoneCommand {

    @NotNull
    public Long          groupId;

    //用户手机号集合
    @ItemType(String.class)
    public List<String>  phones;

    //邀请话术
    public String        invitationText;  

    public InviteToJoinGroupByPhoneCommand() {
    }

    public Long getGroupId() {

        return groupId;
    }

    public String getInvitationText() {

        return invitationText;
    }

    public List<String> getPhones() {

        return phones;
    }

    public void setGroupId(Long groupId) {

        this.groupId = groupId;
    }

    public void setInvitationText(String invitationText) {

        this.invitationText = invitationText;
    }

    public void setPhones(List<String> phones) {

        this.phones = phones;
    }    

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
