/*
 * Adds a ListActivitiesByCategoryIdResponse payload to RestResponseBase; the payload stays null
 * until assigned.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class ListActivitiesByCategoryIdRestResponse extends RestResponseBase {

	public ListActivitiesByCategoryIdResponse response;

	public ListActivitiesByCategoryIdResponse getResponse() {
		return response;
	}

	public void setResponse(ListActivitiesByCategoryIdResponse response) {
		this.response = response;
	}
	
}
