/*
 * Wraps a topic listing as the payload of a REST reply built on RestResponseBase, using the shared
 * ListPostCommandResponse type.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 列出Topic返回信息, 参照{@link com.taltevo.rest.forum.ListPostCommandResponse}</li>
 * </ul>
 */
public class ListTopicsRestResponse extends RestResponseBase {
	/**
	 * Stays null until setResponse assigns it.
	 */
	public ListPostCommandResponse response;

	public ListTopicsRestResponse() {
		
	}
	
	public ListPostCommandResponse getResponse() {
		return response;
	}
	public void setResponse(ListPostCommandResponse response) {
		this.response = response;
	}
	
}
