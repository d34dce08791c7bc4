/*
 * Wraps a ListRecommendConfigResponse as the payload of a RestResponseBase subclass. It is
 * reachable through the public field or through the getter and setter.
 */
package com.taltevo.rest.recommend.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.recommend.ListRecommendConfigResponse;

public class RecommendListConfigRestResponse extends RestResponseBase{

	public ListRecommendConfigResponse response;

	public ListRecommendConfigResponse getResponse() {
		return response;
	}

	public void setResponse(ListRecommendConfigResponse response) {
		this.response = response;
	}

}
