/*
 * Has the same shape as the notice-list reply: a RestResponseBase carrying a
 * ListPostCommandResponse payload, which stays null until set.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;

public class ForumSearchBySceneRestResponse extends RestResponseBase {
	public ListPostCommandResponse response;

	public ListPostCommandResponse getResponse() {
		return response;
	}

	public void setResponse(ListPostCommandResponse response) {
		this.response = response;
	}
}
