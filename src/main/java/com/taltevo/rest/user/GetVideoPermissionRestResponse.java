/*
 * Extends RestResponseBase with a UserVideoPermissionDTO from the ui.user package in its response
 * field; the empty constructor leaves it null.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.UserVideoPermissionDTO;

public class GetVideoPermissionRestResponse extends RestResponseBase {
	public UserVideoPermissionDTO response;
	public GetVideoPermissionRestResponse(){}
	public UserVideoPermissionDTO getResponse(){
		return response;
	}

	public void setResponse(UserVideoPermissionDTO response){
		this.response = response;
	}
}
