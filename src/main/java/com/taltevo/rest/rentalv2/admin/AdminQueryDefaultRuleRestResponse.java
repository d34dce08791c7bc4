/*
 * Carries a QueryDefaultRuleAdminResponse inside the shared REST response base; the payload is a
 * public field that can also be read and written through the getter and setter.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminQueryDefaultRuleRestResponse extends RestResponseBase {

    public QueryDefaultRuleAdminResponse response;

	public QueryDefaultRuleAdminResponse getResponse() {
		return response;
	}

	public void setResponse(QueryDefaultRuleAdminResponse response) {
		this.response = response;
	}
}
