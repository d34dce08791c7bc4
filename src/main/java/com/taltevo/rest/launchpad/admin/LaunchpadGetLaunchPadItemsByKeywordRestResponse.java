/*
 * Wraps the keyword search result for admin use in the common response base. With no constructor
 * declared, Java supplies the no-argument one, and response stays null until it is assigned.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 根据关键字查询布局项返回结果用于后台管理, {@link com.taltevo.rest.launchpad.admin.GetLaunchPadItemsByKeywordAdminCommandResponse}</li>
 * </ul>
 */
public class LaunchpadGetLaunchPadItemsByKeywordRestResponse extends RestResponseBase {

	public GetLaunchPadItemsByKeywordAdminCommandResponse response;

	public GetLaunchPadItemsByKeywordAdminCommandResponse getResponse() {
		return response;
	}

	public void setResponse(GetLaunchPadItemsByKeywordAdminCommandResponse response) {
		this.response = response;
	}

}
