/*
 * One page of app authorization records plus the paging state a caller needs to ask for the next
 * page. It does not extend RestResponseBase, so it is a plain payload object rather than a
 * response wrapper.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.acl.ServiceModuleAppsAuthorizationsDto;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul><li>dtos: {@link ServiceModuleAppsAuthorizationsDto}</li>
 * <li>nextPageAnchor: 锚点</li>
 * </ul>
 */
public class ListServiceModuleAppsAdministratorResponse {
	
	@ItemType(ServiceModuleAppsAuthorizationsDto.class)
	public List<ServiceModuleAppsAuthorizationsDto> dtos;
	/**
	 * Anchor-based paging: the caller sends this value back to continue after the records already
	 * returned, instead of a page number.
	 */
	public Long nextPageAnchor;
	/**
	 * Records the page size the page was built with, next to the anchor.
	 */
	public Integer pageSize;

	public List<ServiceModuleAppsAuthorizationsDto> getDtos() {
		return dtos;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setDtos(List<ServiceModuleAppsAuthorizationsDto> dtos) {
		this.dtos = dtos;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	

}
