/*
 * Wraps a GetArchivesEmployeeResponse as the payload of a RestResponseBase subclass. The payload
 * starts null until it is set.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul> 
 * <li>response: {@link GetArchivesEmployeeResponse}</li>
 *  </ul>
 */
public class GetArchivesEmployeeRestResponse extends RestResponseBase {
	
	public GetArchivesEmployeeResponse response;

	public GetArchivesEmployeeResponse getResponse() {
		return response;
	}

	public void setResponse(GetArchivesEmployeeResponse response) {
		this.response = response;
	}
	
}
