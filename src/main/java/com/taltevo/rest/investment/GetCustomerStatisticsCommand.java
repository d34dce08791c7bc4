/*
 * Request parameters for a customer statistics query: a namespace, a set of project ids, the org,
 * a time window given as two Long values, and paging by anchor and size. Every field is a nullable
 * wrapper, so readers must check for null before unboxing.
 */
package com.taltevo.rest.investment;

import java.util.List;

public class GetCustomerStatisticsCommand {

	public Integer namespaceId;
	
	/** 项目id集合 **/
	public List<Long> communities;
	
	/** 当前真实的orgId **/
	public Long orgId;	
	
	/**
	 * Start and end of the query window as Long values; the unit and whether the bounds are
	 * inclusive are left to the code that reads them.
	 */
	public Long startQueryTime;
	
	public Long endQueryTime;
	
	/**
	 * Integer anchor, the same type as nextPageAnchor in GetCustomerStatisticResponse.
	 */
	public Integer pageAnchor;
	
	public Integer pageSize;

	
	public List<Long> getCommunities() {
		return communities;
	}

	public Long getEndQueryTime() {
		return endQueryTime;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}
	
	public Integer getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getStartQueryTime() {
		return startQueryTime;
	}

	public void setCommunities(List<Long> communities) {
		this.communities = communities;
	}

	public void setEndQueryTime(Long endQueryTime) {
		this.endQueryTime = endQueryTime;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public void setPageAnchor(Integer pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setStartQueryTime(Long startQueryTime) {
		this.startQueryTime = startQueryTime;
	}

}
