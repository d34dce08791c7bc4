/*
 * RestResponseBase subclass whose public response field holds one SplitRuleItemDTO; getResponse
 * and setResponse just read and assign that field.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.split.SplitRuleItemDTO;
import com.taltevo.rest.RestResponseBase;

public class CreateSplitRuleItemRestResponse extends RestResponseBase {

	public SplitRuleItemDTO response;

	public SplitRuleItemDTO getResponse() {
		return response;
	}

	public void setResponse(SplitRuleItemDTO response) {
		this.response = response;
	}

}
