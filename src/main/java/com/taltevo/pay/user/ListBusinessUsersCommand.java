/*
 * Query parameters for listing business users, extending BizSystemBaseCommand: a required String
 * bizUserId and four optional lists of tag values and user type codes. Unlike the by-user-type
 * command, tag1 is a list here too. toString returns StringHelper.toJsonString(this).
 */
package com.taltevo.pay.user;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ListBusinessUsersCommand extends BizSystemBaseCommand {
	@NotNull
	public String bizUserId;

	@ItemType(String.class)
	public List<String> tag1s;

	@ItemType(String.class)
	public List<String> tag2s;

	@ItemType(String.class)
	public List<String> tag3s;

	@ItemType(Integer.class)
	public List<Integer> userTypes;

	public String getBizUserId() {
		return bizUserId;
	}

	public List<String> getTag1s() {
		return tag1s;
	}

	public List<String> getTag2s() {
		return tag2s;
	}

	public List<String> getTag3s() {
		return tag3s;
	}

	public List<Integer> getUserTypes() {
		return userTypes;
	}

	public void setBizUserId(String bizUserId) {
		this.bizUserId = bizUserId;
	}

	public void setTag1s(List<String> tag1s) {
		this.tag1s = tag1s;
	}

	public void setTag2s(List<String> tag2s) {
		this.tag2s = tag2s;
	}

	public void setTag3s(List<String> tag3s) {
		this.tag3s = tag3s;
	}

	public void setUserTypes(List<Integer> userTypes) {
		this.userTypes = userTypes;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
