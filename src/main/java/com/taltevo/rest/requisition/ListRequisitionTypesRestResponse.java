/*
 * Wraps a list of ListRequisitionTypesDTO entries as a REST payload. A list that is never set
 * stays null rather than empty, so readers must check for null.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListRequisitionTypesRestResponse extends RestResponseBase {
    public List<ListRequisitionTypesDTO> response;

	public ListRequisitionTypesRestResponse() {
	}

	public List<ListRequisitionTypesDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ListRequisitionTypesDTO> response) {
		this.response = response;
	}

	

}
