/*
 * Wraps a SearchTopicAdminCommandResponse in the RestResponseBase envelope, carrying the topics
 * found for a group search as the reply payload.
 */
package com.taltevo.rest.group.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.admin.SearchTopicAdminCommandResponse;

public class GroupSearchGroupTopicsRestResponse extends RestResponseBase {
	public SearchTopicAdminCommandResponse response;

	public SearchTopicAdminCommandResponse getResponse() {
		return response;
	}

	public void setResponse(SearchTopicAdminCommandResponse response) {
		this.response = response;
	}
}
