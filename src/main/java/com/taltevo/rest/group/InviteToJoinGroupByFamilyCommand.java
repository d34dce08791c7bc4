/*
 * Carries a request to invite the families listed by id into one group, with optional invitation
 * text. Only groupId is marked @NotNull, so familyIds may be null or empty, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.group;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class InviteToJoinGroupByFamilyCommand {  
    //家庭id列表
    @ItemType(Long.class)
	public List<Long> familyIds;
    //群组id
	@NotNull
	public Long groupId;
	//邀请话术
	public String invitationText;

	/**
	 * Returns the stored list reference itself, so changes made through it reach this command.
	 */
	public List<Long> getFamilyIds() {
		return familyIds;
	}

	public Long getGroupId() {
		return groupId;
	}

	public String getInvitationText() {
		return invitationText;
	}

	public void setFamilyIds(List<Long> familyIds) {
		this.familyIds = familyIds;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setInvitationText(String invitationText) {
		this.invitationText = invitationText;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
