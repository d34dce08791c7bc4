/*
 * Adds a typed GetActivityAchievementResponse payload to the fields it inherits from
 * RestResponseBase; the payload is null until set.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetActivityAchievementRestResponse extends RestResponseBase {
	
	public GetActivityAchievementResponse response;

	public GetActivityAchievementResponse getResponse() {
		return response;
	}

	public void setResponse(GetActivityAchievementResponse response) {
		this.response = response;
	}

	
}
