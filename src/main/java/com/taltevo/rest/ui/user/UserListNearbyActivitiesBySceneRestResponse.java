/*
 * Adds a ListActivitiesReponse payload from the activity package to RestResponseBase, reached
 * through the public field or its getter and setter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ListActivitiesReponse;

public class UserListNearbyActivitiesBySceneRestResponse extends RestResponseBase {

	public ListActivitiesReponse response;

	public ListActivitiesReponse getResponse() {
		return response;
	}

	public void setResponse(ListActivitiesReponse response) {
		this.response = response;
	}
}
