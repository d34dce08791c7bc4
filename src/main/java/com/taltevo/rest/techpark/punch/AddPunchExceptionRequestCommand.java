/*
 * Carries an enterprise id, a punch date and a free-text description as a plain mutable request
 * object, with toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

public class AddPunchExceptionRequestCommand {
	public Long enterpriseId;
	/**
	 * Kept as an unparsed string; this class checks no date format.
	 */
	public String punchDate;
	public String requestDescription;
	
	public Long getEnterpriseId() {
		return enterpriseId;
	}
	public String getPunchDate() {
		return punchDate;
	}
	public String getRequestDescription() {
		return requestDescription;
	}
	public void setEnterpriseId(Long enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
	public void setPunchDate(String punchDate) {
		this.punchDate = punchDate;
	}
	public void setRequestDescription(String requestDescription) {
		this.requestDescription = requestDescription;
	}
	/**
	 * Every field is public and unchecked, so any of them may be null here.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
