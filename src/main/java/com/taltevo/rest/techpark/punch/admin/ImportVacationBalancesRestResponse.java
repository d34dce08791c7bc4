/*
 * Wraps an ImportFileTaskDTO as the payload of a RestResponseBase reply; the public field and its
 * accessors read and write the same reference.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

public class ImportVacationBalancesRestResponse extends RestResponseBase {
	
	public ImportFileTaskDTO response;

	public ImportFileTaskDTO getResponse() {
		return response;
	}

	public void setResponse(ImportFileTaskDTO response) {
		this.response = response;
	}

}
