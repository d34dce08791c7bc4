/*
 * Wraps a VideoCapabilityResponse as the payload of a RestResponseBase subclass; the payload is
 * null until assigned.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetVideoCapabilityRestResponse extends RestResponseBase {

	public VideoCapabilityResponse response;

	public VideoCapabilityResponse getResponse() {
		return response;
	}

	public void setResponse(VideoCapabilityResponse response) {
		this.response = response;
	}

}
