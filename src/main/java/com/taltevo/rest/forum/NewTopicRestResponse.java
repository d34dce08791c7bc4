/*
 * Returns a newly created topic as a PostDTO payload on a RestResponseBase reply. The empty
 * constructor leaves response null until setResponse is called.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 新帖子, 参照{@link com.taltevo.rest.forum.PostDTO}</li>
 * </ul>
 */
public class NewTopicRestResponse extends RestResponseBase {
	
	public PostDTO response;
	
    public NewTopicRestResponse() {
    	
	}

	public PostDTO getResponse() {
		return response;
	}

	public void setResponse(PostDTO response) {
		this.response = response;
	}
	
	
	
}
