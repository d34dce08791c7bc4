/*
 * Carries a YellowPageDTO as the payload of a RestResponseBase subclass; the topic response class
 * in this package uses the same payload type.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetYellowPageDetailRestResponse extends RestResponseBase {

	public YellowPageDTO response;

	public GetYellowPageDetailRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/getYellowPageDetail</b>
	 * <p>
	 * 获取黄页详情
	 * 
	 */
	public YellowPageDTO getResponse() {
		return response;
	}

	public void setResponse(YellowPageDTO response) {
		this.response = response;
	}

}
