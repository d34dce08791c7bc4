/*
 * Request parameters naming an organization id and a run date, both held as nullable Long fields.
 */
package com.taltevo.rest.techpark.punch.admin;

public class TestPunchDayRefreshCommand {
	
	public Long orgId;
	
	public Long runDate;

	public Long getOrgId() {
		return orgId;
	}

	public Long getRunDate() {
		return runDate;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setRunDate(Long runDate) {
		this.runDate = runDate;
	}
	
	

}
