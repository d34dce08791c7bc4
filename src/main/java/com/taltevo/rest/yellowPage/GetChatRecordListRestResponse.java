/*
 * Holds a GetChatRecordListResponse from the servicehotline package as the payload of a
 * RestResponseBase subclass. The public field and its accessors share one value, which stays null
 * until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicehotline.GetChatRecordListResponse;

public class GetChatRecordListRestResponse extends RestResponseBase {

	public GetChatRecordListResponse response;
	
	public GetChatRecordListRestResponse() {
		
	}

	/**
	 * <b>URL: /yellowPage/getChatRecordList</b> 在线客服统计日志记录列表
	 * 
	 * @return response
	 */
	public GetChatRecordListResponse getResponse() {
		return response;
	}

	public void setResponse(GetChatRecordListResponse response) {
		this.response = response;
	}
	
}
