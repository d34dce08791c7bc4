/*
 * Wraps a user's related topics as the payload of a REST reply extending RestResponseBase, using
 * the ListPostCommandResponse type; response is null until it is set.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 返回的帖子数据, 参照{@link com.taltevo.rest.forum.ListPostCommandResponse}</li>
 * </ul>
 */
public class ListUserRelatedTopicsRestResponse extends RestResponseBase {
	public ListPostCommandResponse response;

	public ListUserRelatedTopicsRestResponse() {
		
	}
	
	public ListPostCommandResponse getResponse() {
		return response;
	}
	public void setResponse(ListPostCommandResponse response) {
		this.response = response;
	}
	
}
