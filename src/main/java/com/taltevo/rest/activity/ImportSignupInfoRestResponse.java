/*
 * Carries an ImportSignupInfoResponse as the typed payload on top of RestResponseBase; the field
 * and its accessors share one value, null until set.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *  <li>response: 响应体，参考{@link com.taltevo.rest.activity.ImportSignupInfoResponse}</li>
 * </ul>
 */
public class ImportSignupInfoRestResponse extends RestResponseBase {
	public ImportSignupInfoResponse response;

	public ImportSignupInfoResponse getResponse() {
		return response;
	}

	public void setResponse(ImportSignupInfoResponse response) {
		this.response = response;
	}
}
