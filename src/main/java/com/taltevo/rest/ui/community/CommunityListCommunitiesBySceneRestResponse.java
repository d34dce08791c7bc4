/*
 * Wraps a ListCommunitiesBySceneResponse as the payload of a reply that inherits its common fields
 * from RestResponseBase; the payload stays null until set.
 */
package com.taltevo.rest.ui.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

public class CommunityListCommunitiesBySceneRestResponse extends RestResponseBase {
	public ListCommunitiesBySceneResponse response;

	public ListCommunitiesBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(ListCommunitiesBySceneResponse response) {
		this.response = response;
	}
}
