/*
 * Returns the post after a comment is added, as a PostDTO payload on a RestResponseBase reply;
 * response is null until it is set.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 回复后的帖子数据, 参照{@link com.taltevo.rest.forum.PostDTO}</li>
 * </ul>
 */
public class NewCommentRestResponse extends RestResponseBase {
	
	public PostDTO response;
	
    public PostDTO getResponse() {
		return response;
	}

	public void setResponse(PostDTO response) {
		this.response = response;
	}
    
}
