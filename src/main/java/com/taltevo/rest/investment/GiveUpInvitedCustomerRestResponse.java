/*
 * Wraps an ImportFileTaskDTO in the shared RestResponseBase envelope, so the give-up request for
 * invited customers answers with a file task object.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

public class GiveUpInvitedCustomerRestResponse extends RestResponseBase {
	public ImportFileTaskDTO response;

	public ImportFileTaskDTO getResponse() {
		return response;
	}

	public void setResponse(ImportFileTaskDTO response) {
		this.response = response;
	}
}
