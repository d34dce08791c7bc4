/*
 * Carries a YellowPageListResponse as the payload of a RestResponseBase subclass. The getter
 * returns the stored reference as is, or null if nothing was set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetYellowPageListRestResponse extends RestResponseBase {

	public YellowPageListResponse response;
	
	public GetYellowPageListRestResponse() {
		
	}

	/**
	 * <b>URL: /yellowPage/getYellowPageList</b> 查询黄页列表
	 * 
	 * @return response
	 */
	public YellowPageListResponse getResponse() {
		return response;
	}

	public void setResponse(YellowPageListResponse response) {
		this.response = response;
	}
	
}
