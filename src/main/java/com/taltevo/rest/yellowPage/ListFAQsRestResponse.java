/*
 * Carries a ListFAQsResponse from the faq subpackage as the payload of a RestResponseBase
 * subclass; response is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.ListFAQsResponse;

public class ListFAQsRestResponse extends RestResponseBase {

	public ListFAQsResponse response;

	public ListFAQsRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/listFAQs</b>
	 * <p>
	 * 获取常见问题列表
	 * 
	 */
	public ListFAQsResponse getResponse() {
		return response;
	}

	public void setResponse(ListFAQsResponse response) {
		this.response = response;
	}

}
