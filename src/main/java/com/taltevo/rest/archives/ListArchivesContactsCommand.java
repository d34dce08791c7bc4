/*
 * Collects the query parameters for listing archive contacts: scope ids, a keyword, two string
 * filter lists and paging values. Every field uses a boxed or reference type and starts null. An
 * omitted value therefore reads as null, not zero or empty, and any code that reads it must handle
 * that case.
 */
package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul> 
 * <li>keywords: 关键字</li>
 * <li>targetTypes: 筛选条件-员工类型</li>
 * <li>filterScopeTypes: 筛选条件</li>
 * <li>pageOffset: 页码</li>
 *  </ul>
 */
public class ListArchivesContactsCommand {
	
	/**
	 * namespaceId has no entry in the class comment above.
	 */
	public Integer namespaceId;
	
	public String keywords;
	
	/**
	 * The annotation names String as the item type of this list. The setter keeps the caller's
	 * list reference.
	 */
	@ItemType(String.class)
	public List<String> targetTypes;
	
	@ItemType(String.class)
	public List<String> filterScopeTypes;
	
	public Long organizationId;
	
	/**
	 * pageSize is an Integer. An unset size is null rather than zero.
	 */
	public Integer pageSize;
	
	/**
	 * pageOffset is carried as given. Nothing in this class checks its range or its relation to
	 * pageSize.
	 */
	public Integer pageOffset;

	public List<String> getFilterScopeTypes() {
		return filterScopeTypes;
	}

	public String getKeywords() {
		return keywords;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Integer getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public List<String> getTargetTypes() {
		return targetTypes;
	}

	public void setFilterScopeTypes(List<String> filterScopeTypes) {
		this.filterScopeTypes = filterScopeTypes;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setPageOffset(Integer pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setTargetTypes(List<String> targetTypes) {
		this.targetTypes = targetTypes;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
