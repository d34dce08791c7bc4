/*
 * Carries a GetFAQOnlineServiceResponse from the faq subpackage as the payload of a
 * RestResponseBase subclass. The empty constructor leaves response null until a setter call or
 * direct assignment.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.GetFAQOnlineServiceResponse;

public class GetFAQOnlineServiceRestResponse extends RestResponseBase {

	public GetFAQOnlineServiceResponse response;

	public GetFAQOnlineServiceRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/getFAQOnlineService</b>
	 * <p>
	 * 获取在线客服网页链接
	 * 
	 */
	public GetFAQOnlineServiceResponse getResponse() {
		return response;
	}

	public void setResponse(GetFAQOnlineServiceResponse response) {
		this.response = response;
	}

}
