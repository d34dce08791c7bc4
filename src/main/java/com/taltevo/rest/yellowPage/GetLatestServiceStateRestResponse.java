/*
 * Pairs a RestResponseBase subclass with a GetLatestServiceStateResponse payload. The public field
 * and its accessors share one value, which is null until a setter call or direct assignment fills
 * it.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.GetLatestServiceStateResponse;

public class GetLatestServiceStateRestResponse extends RestResponseBase {

	public GetLatestServiceStateResponse response;

	public GetLatestServiceStateRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/getLatestServiceState</b>
	 * <p>
	 * 获取最新服务的信息
	 * 
	 */
	public GetLatestServiceStateResponse getResponse() {
		return response;
	}

	public void setResponse(GetLatestServiceStateResponse response) {
		this.response = response;
	}

}
