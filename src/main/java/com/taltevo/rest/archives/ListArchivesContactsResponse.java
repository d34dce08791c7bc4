/*
 * Returns one page of archive contacts together with a total count and the offset of the next
 * page. totalCount and contacts start with non-null values. nextPageOffset starts null.
 */
package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul> 
 * <li>totalCount: 员工数</li>
 * <li>nextPageOffset: 下一页页码</li>
 * <li>contacts: 员工list {@link com.taltevo.rest.archives.ArchivesContactDTO}</li>
 *  </ul>
 */
public class ListArchivesContactsResponse {
	
	/**
	 * Defaults to 0, so an empty result reports 0 rather than null unless a setter overwrites it.
	 */
	public Integer totalCount = 0;
	
	public Integer nextPageOffset;
	
	@ItemType(ArchivesContactDTO.class)
	public List<ArchivesContactDTO> contacts = new ArrayList<>();

	public List<ArchivesContactDTO> getContacts() {
		return contacts;
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setContacts(List<ArchivesContactDTO> contacts) {
		this.contacts = contacts;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	

}
