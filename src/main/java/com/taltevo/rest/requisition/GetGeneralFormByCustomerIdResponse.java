/*
 * Describes the form found for a customer by app id, form origin id, form version and source id.
 * GetGeneralFormByCustomerIdRestResponse carries it as its payload.
 */
package com.taltevo.rest.requisition;

import com.taltevo.util.StringHelper;

public class GetGeneralFormByCustomerIdResponse {

	public Long appId;
	public Long formOriginId;
	public Long formVersion;
	public Long sourceId;

	public GetGeneralFormByCustomerIdResponse() {

	}

	public Long getAppId() {
		return appId;
	}

	public Long getFormOriginId() {
		return formOriginId;
	}

	public Long getFormVersion() {
		return formVersion;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setFormOriginId(Long formOriginId) {
		this.formOriginId = formOriginId;
	}

	public void setFormVersion(Long formVersion) {
		this.formVersion = formVersion;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}
	
	/**
	 * Renders the object as JSON through StringHelper instead of the default class-and-hash
	 * string, so printing it shows the four ids by name.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}


}
