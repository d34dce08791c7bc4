/*
 * Carries a single PostDTO as the payload of a RestResponseBase reply, through a public field and
 * its accessor pair.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostDTO;

public class ForumNewTopicBySceneRestResponse extends RestResponseBase {
	public PostDTO response;

	public PostDTO getResponse() {
		return response;
	}

	public void setResponse(PostDTO response) {
		this.response = response;
	}
}
