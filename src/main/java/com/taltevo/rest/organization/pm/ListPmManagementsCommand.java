/*
 * Request for one anchor-paged listing within a community and an organization; it only holds
 * values and runs no checks itself.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

/**
 * 
 * <ul>
 * <li>communityId: 小区(项目)id</li>
 * <li>organizationId: 公司id</li>
 * <li>pageAnchor: 当前页的锚点</li>
 * <li>pageSize: 每页长度</li>
 * </ul>
 */
public class ListPmManagementsCommand {

	/**
	 * NotNull applies only when a Bean Validation validator checks this object; the setters still
	 * accept null.
	 */
	@NotNull
	public Long communityId;

	@NotNull
	public Long organizationId;

	/**
	 * There is no default, so pageAnchor and pageSize stay null unless set.
	 */
	public Long pageAnchor;

	public Integer pageSize;

	public ListPmManagementsCommand() {
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getOrganizationId()
	{
		return organizationId;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setOrganizationId(Long organizationId)
	{
		this.organizationId = organizationId;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
