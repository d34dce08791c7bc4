/*
 * Carries a GetPendingServiceCountsResponse as the payload of a RestResponseBase subclass. Because
 * the field is public, code can skip setResponse, and both paths store the same reference.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.GetPendingServiceCountsResponse;

public class GetPendingServiceCountsRestResponse extends RestResponseBase {

	public GetPendingServiceCountsResponse response;

	public GetPendingServiceCountsRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/getPendingServiceCounts</b>
	 * <p>
	 * 获取待处理服务的数量
	 * 
	 */
	public GetPendingServiceCountsResponse getResponse() {
		return response;
	}

	public void setResponse(GetPendingServiceCountsResponse response) {
		this.response = response;
	}

}
