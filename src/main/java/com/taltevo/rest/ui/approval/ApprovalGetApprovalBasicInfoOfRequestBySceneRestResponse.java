/*
 * Wraps a GetApprovalBasicInfoOfRequestBySceneResponse in the RestResponseBase envelope, holding
 * the payload in a public field that also has a getter and a setter.
 */
package com.taltevo.rest.ui.approval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.GetApprovalBasicInfoOfRequestBySceneResponse;

public class ApprovalGetApprovalBasicInfoOfRequestBySceneRestResponse extends RestResponseBase {

	public GetApprovalBasicInfoOfRequestBySceneResponse response;

	public GetApprovalBasicInfoOfRequestBySceneResponse getResponse() {
		return response;
	}

	public void setResponse(GetApprovalBasicInfoOfRequestBySceneResponse response) {
		this.response = response;
	}
	
}
