/*
 * Extends RestResponseBase with one payload field, response, holding a RechargeRecordList,
 * readable and writable directly or through its getter and setter.
 */
package com.taltevo.rest.techpark.park.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.park.RechargeRecordList;

public class TechparkParkSearchRechargeRecordListRestResponse extends RestResponseBase {

	public RechargeRecordList response;

	public RechargeRecordList getResponse() {
		return response;
	}

	public void setResponse(RechargeRecordList response) {
		this.response = response;
	}

}
