/*
 * Request for searching the personnel under a company node by contact name, limited to the listed
 * group types. All three fields are marked required for bean validation, and toString gives JSON.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ListAllChildOrganizationPersonnelCommand {
	//	用于搜索的名字
	@NotNull
	public String contactName;
	//公司节点id
	@NotNull
	public Long organizationId;

	//组的type
	//如果只查被辞退的人，传enterprise参数
	//如果只查没加入组织的人，传group参数
	@ItemType(String.class)
	@NotNull
	public List<String> groupTypes;
	
	
	public String getContactName() {
		return contactName;
	}
	public List<String> getGroupTypes() {
		return groupTypes;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	/**
	 * Keeps the caller's own list reference rather than a copy, so later changes to that list show
	 * up in this command.
	 */
	public void setGroupTypes(List<String> groupTypes) {
		this.groupTypes = groupTypes;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
