/*
 * Query parameters for listing business users by user type, extending BizSystemBaseCommand: a
 * required String userId, an optional list of Integer user types, one tag1 string, tag2 and tag3
 * string lists, and an app key. toString returns StringHelper.toJsonString(this), so logging or
 * concatenating the command goes through that helper.
 */
package com.taltevo.pay.user;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ListBusinessUsersByUserTypeCommand extends BizSystemBaseCommand {

	@ItemType(Integer.class)
	public List<Integer> userType;

	@NotNull
	public String userId;

	public String tag1;

	@ItemType(String.class)
	public List<String> tag2;

	@ItemType(String.class)
	public List<String> tag3;

	public String appKey;
	
	public String getAppKey() {
		return appKey;
	}

	public String getTag1() {
		return tag1;
	}

	public List<String> getTag2() {
		return tag2;
	}

	public List<String> getTag3() {
		return tag3;
	}

	public String getUserId() {
		return userId;
	}

	public List<Integer> getUserType() {
		return userType;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setTag1(String tag1) {
		this.tag1 = tag1;
	}

	public void setTag2(List<String> tag2) {
		this.tag2 = tag2;
	}

	public void setTag3(List<String> tag3) {
		this.tag3 = tag3;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserType(List<Integer> userType) {
		this.userType = userType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
