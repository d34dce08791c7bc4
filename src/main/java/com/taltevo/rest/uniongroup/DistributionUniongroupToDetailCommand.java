/*
 * Plain request holder with a list of Long detail ids, an organization group id and an owner id.
 * Fields are public and also reached through getters and setters, and toString renders the object
 * as JSON through StringHelper.
 */
package com.taltevo.rest.uniongroup;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DistributionUniongroupToDetailCommand {
	@ItemType(Long.class)
	public List<Long> detailIds;
	public Long organizationGroupId;
	public Long ownerId;


	public List<Long> getDetailIds() {
		return detailIds;
	}

	public Long getOrganizationGroupId() {
		return organizationGroupId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setDetailIds(List<Long> detailIds) {
		this.detailIds = detailIds;
	}

	public void setOrganizationGroupId(Long organizationGroupId) {
		this.organizationGroupId = organizationGroupId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}


}
