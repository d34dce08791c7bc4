/*
 * RestResponseBase subclass carrying one SplitRuleDTO in its public response field, exposed
 * through a plain getter and setter.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.split.SplitRuleDTO;
import com.taltevo.rest.RestResponseBase;

public class DisableSplitRuleRestResponse extends RestResponseBase {

	public SplitRuleDTO response;

	public SplitRuleDTO getResponse() {
		return response;
	}

	public void setResponse(SplitRuleDTO response) {
		this.response = response;
	}

}
