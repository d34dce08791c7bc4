/*
 * Adds an ImportFileTaskDTO payload, a type from the organization package, to what
 * RestResponseBase holds.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

public class ImportStocksDataRestResponse extends RestResponseBase {
	public ImportFileTaskDTO response;

	public ImportFileTaskDTO getResponse() {
		return response;
	}

	public void setResponse(ImportFileTaskDTO response) {
		this.response = response;
	}
	
	
}
