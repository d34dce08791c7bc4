/*
 * Request parameters made of namespace, category and a byte flag. All are boxed and null by
 * default, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class GetVideoCapabilityCommand {
	
	public Integer namespaceId;

	public Long categoryId;
	
	/**
	 * A boxed Byte, so there are three states: null, or whatever byte value the caller sets.
	 */
	public Byte officialFlag;

	public Long getCategoryId() {
		return categoryId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Byte getOfficialFlag() {
		return officialFlag;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOfficialFlag(Byte officialFlag) {
		this.officialFlag = officialFlag;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
