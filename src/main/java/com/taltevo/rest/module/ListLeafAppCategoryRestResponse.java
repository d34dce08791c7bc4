/*
 * Response wrapper carrying one ListLeafAppCategoryResponse object, reachable through the public
 * field or its getter and setter.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

/*
 * <ul>
 *   <li>response:大类列表</li>
 * </ul>
 */
public class ListLeafAppCategoryRestResponse extends RestResponseBase{

	public ListLeafAppCategoryResponse response;

	public ListLeafAppCategoryResponse getResponse() {
		return response;
	}

	public void setResponse(
			ListLeafAppCategoryResponse response) {
		this.response = response;
	}
}
