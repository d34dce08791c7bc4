/*
 * Carries a batch request to mark bills settled. billIdList names the bills, billGroupId names
 * their group, and the owner type, owner id, organization and category fields give the scope. All
 * fields are public, and the accessors store and return values unchanged.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class BatchUpdateBillsToSettledCmd {

    public String ownerType;
    public Long ownerId;
    public Long organizationId;
    public Long categoryId;
    /**
     * The list reference is kept without copying. Nothing here checks for a null list, an empty
     * list or duplicate ids.
     */
    public List<Long> billIdList;
    public Long billGroupId;
    public Long getBillGroupId() {
		return billGroupId;
	}
	public List<Long> getBillIdList() {
        return billIdList;
    }
	public Long getCategoryId() {
        return categoryId;
    }
	public Long getOrganizationId() {
        return organizationId;
    }
	public Long getOwnerId() {
        return ownerId;
    }
	public String getOwnerType() {
        return ownerType;
    }
	public void setBillGroupId(Long billGroupId) {
		this.billGroupId = billGroupId;
	}
	public void setBillIdList(List<Long> billIdList) {
        this.billIdList = billIdList;
    }
	public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
	public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
	public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
	public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
