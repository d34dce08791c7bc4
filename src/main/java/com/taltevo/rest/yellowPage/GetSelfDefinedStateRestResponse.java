/*
 * Carries a GetSelfDefinedStateResponse from this same package as the payload of a
 * RestResponseBase subclass; response is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetSelfDefinedStateRestResponse extends RestResponseBase {

	public GetSelfDefinedStateResponse response;

	public GetSelfDefinedStateRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/getSelfDefinedState</b>
	 * <p>
	 * 获取自定义状态
	 * 
	 */
	public GetSelfDefinedStateResponse getResponse() {
		return response;
	}

	public void setResponse(GetSelfDefinedStateResponse response) {
		this.response = response;
	}

}
