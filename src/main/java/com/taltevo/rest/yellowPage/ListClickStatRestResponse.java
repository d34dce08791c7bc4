/*
 * Carries a ListClickStatResponse from the stat subpackage as the payload of a RestResponseBase
 * subclass; response is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.stat.ListClickStatResponse;

public class ListClickStatRestResponse extends RestResponseBase {

	public ListClickStatResponse response;
	
	public ListClickStatRestResponse() {
		
	}

	/**
	 * <b>URL: /yellowPage/listClickStat</b> 获取服务联盟浏览的统计信息列表
	 * 
	 * @return response
	 */
	public ListClickStatResponse getResponse() {
		return response;
	}

	public void setResponse(ListClickStatResponse response) {
		this.response = response;
	}
	
}
