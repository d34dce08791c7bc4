/*
 * Smaller request carrying only a namespace and an org id, with no time window, project list or
 * paging fields, unlike GetCustomerStatisticsCommand; both values are nullable wrappers.
 */
package com.taltevo.rest.investment;

public class GetCustomerStatisticsNowCommand {
	
	public Integer namespaceId;
	
	public Long orgId;

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

}
