/*
 * Wraps a ListApprovalCategoryBySceneResponse in the RestResponseBase envelope. The payload field
 * stays null until setResponse is called.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneResponse;

public class ApprovalListApprovalCategoryBySceneRestResponse extends RestResponseBase {
	
	public ListApprovalCategoryBySceneResponse response;

	public ListApprovalCategoryBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(ListApprovalCategoryBySceneResponse response) {
		this.response = response;
	}
}
