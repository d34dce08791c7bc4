/*
 * Wraps an ImportDataResponse, a type taken from the user admin package, as the payload of a
 * RestResponseBase reply.
 */
package com.taltevo.rest.enterprise.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.admin.ImportDataResponse;

public class EnterpriseImportEnterpriseDataRestResponse extends RestResponseBase {
	public ImportDataResponse response;

	public ImportDataResponse getResponse() {
		return response;
	}

	public void setResponse(ImportDataResponse response) {
		this.response = response;
	}
}
