/*
 * Envelope whose response field carries a ListApprovalCategoryResponse on top of RestResponseBase;
 * the field is null until setResponse is called.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.RestResponseBase;

public class ListApprovalCategoryRestResponse extends RestResponseBase {
	
	public ListApprovalCategoryResponse response;
	
	public ListApprovalCategoryRestResponse() {
	}

	public ListApprovalCategoryResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalCategoryResponse response) {
		this.response = response;
	}


}
