/*
 * Carries a YellowPageDTO as the payload of a RestResponseBase subclass, the same payload type the
 * detail response uses; response starts null.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetYellowPageTopicRestResponse extends RestResponseBase {

	public YellowPageDTO response;

	public GetYellowPageTopicRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/getYellowPageTopic</b>
	 * <p>
	 * 获取黄页话题
	 * 
	 */
	public YellowPageDTO getResponse() {
		return response;
	}

	public void setResponse(YellowPageDTO response) {
		this.response = response;
	}

}
