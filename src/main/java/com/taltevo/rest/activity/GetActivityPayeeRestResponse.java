/*
 * Wraps a GetActivityPayeeDTO as the response payload of a RestResponseBase subclass; the payload
 * stays null until the setter or the field is assigned.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 参考{@link com.taltevo.rest.activity.GetActivityPayeeDTO}</li>
 * </ul>
 */
public class GetActivityPayeeRestResponse extends RestResponseBase {
	public GetActivityPayeeDTO response;

	public GetActivityPayeeDTO getResponse() {
		return response;
	}

	public void setResponse(GetActivityPayeeDTO response) {
		this.response = response;
	}
}
