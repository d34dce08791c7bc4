/*
 * Carries a ListInterestStatResponse from the stat subpackage as the payload of a RestResponseBase
 * subclass. The field is public, so direct assignment and setResponse are interchangeable.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.stat.ListInterestStatResponse;

public class ListInterestStatRestResponse extends RestResponseBase {

	public ListInterestStatResponse response;
	
	public ListInterestStatRestResponse() {
		
	}

	/**
	 * <b>URL: /yellowPage/listInterestStat</b> 获取兴趣统计信息
	 * 
	 * @return response
	 */
	public ListInterestStatResponse getResponse() {
		return response;
	}

	public void setResponse(ListInterestStatResponse response) {
		this.response = response;
	}
	
}
