/*
 * Carries a ListClickStatDetailResponse from the stat subpackage as the payload of a
 * RestResponseBase subclass. The public response field and its accessors share one value.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.stat.ListClickStatDetailResponse;

public class ListClickStatDetailRestResponse extends RestResponseBase {

	public ListClickStatDetailResponse response;
	
	public ListClickStatDetailRestResponse() {
		
	}

	/**
	 * <b>URL: /yellowPage/listClickStatDetail</b> 获取服务联盟浏览统计详细信息列表
	 * 
	 * @return response
	 */
	public ListClickStatDetailResponse getResponse() {
		return response;
	}

	public void setResponse(ListClickStatDetailResponse response) {
		this.response = response;
	}
	
}
