/*
 * Carries a ListFAQTypesResponse from the faq subpackage as the payload of a RestResponseBase
 * subclass. The empty constructor leaves response null until a setter call.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.faq.ListFAQTypesResponse;

public class ListFAQTypesRestResponse extends RestResponseBase {

	public ListFAQTypesResponse response;

	public ListFAQTypesRestResponse() {
	}

	/**
	 * <b>URL: /yellowPage/listFAQTypes</b>
	 * <p>
	 * 获取常见问题类型列表
	 * 
	 */
	public ListFAQTypesResponse getResponse() {
		return response;
	}

	public void setResponse(ListFAQTypesResponse response) {
		this.response = response;
	}

}
