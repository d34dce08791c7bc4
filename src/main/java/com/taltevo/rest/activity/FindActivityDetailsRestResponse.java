/*
 * Wraps an ActivityListResponse as the typed payload on top of the fields inherited from
 * RestResponseBase.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * 返回活动详细信息
 */
public class FindActivityDetailsRestResponse extends RestResponseBase {

	/** 活动信息DTO */
    public ActivityListResponse response;

	public ActivityListResponse getResponse() {
		return response;
	}

	public void setResponse(ActivityListResponse response) {
		this.response = response;
	}
}
