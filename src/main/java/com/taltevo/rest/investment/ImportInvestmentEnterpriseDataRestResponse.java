/*
 * Puts an ImportFileTaskDTO inside the RestResponseBase envelope as the answer to an investment
 * enterprise data import request.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

public class ImportInvestmentEnterpriseDataRestResponse extends RestResponseBase {
	public ImportFileTaskDTO response;

	public ImportFileTaskDTO getResponse() {
		return response;
	}

	public void setResponse(ImportFileTaskDTO response) {
		this.response = response;
	}
}
