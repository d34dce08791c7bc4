/*
 * Places one ActivityGoodsDTO in the response field of a RestResponseBase subclass.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityGoodsRestResponse extends RestResponseBase {

	public ActivityGoodsDTO response;

	public ActivityGoodsDTO getResponse() {
		return response;
	}

	public void setResponse(ActivityGoodsDTO response) {
		this.response = response;
	}
}
