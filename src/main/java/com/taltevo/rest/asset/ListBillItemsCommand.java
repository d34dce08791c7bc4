package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>ownerType:EhPropOwners, EhOrganizations</li>
 *     <li>ownerId: if owner type is EhPropOwners, targetId is propertyOwnerId, else orgId</li>
 *     <li>billGroupId: For the time being, no use</li>
 *     <li>targetType:EhUsers or EhOrganizations</li>
 *     <li>targetName:contract user name or id, if input is number, search contract id, otherwise, search name</li>
 *     <li>billId: if input, then return the specific billId detail items info</li>
 * </ul>
 */
public class ListBillItemsCommand {

	/**
	 * Decides how ownerId is read: a property owner id for EhPropOwners, an organization id
	 * otherwise.
	 */
	public String ownerType;
	public Long ownerId;
	/**
	 * Accepted but documented as unused, so setting it changes nothing in the listing.
	 */
	public Long billGroupId;
	//EhUsers or EhOrganizations
	public String targetType;
	/**
	 * A numeric input is searched as a contract id, anything else as a name; a name made only of
	 * digits is therefore never matched by name.
	 */
	public String targetName;
	/**
	 * When set, the response carries the detail items of this one bill instead of a list.
	 */
	public String billId;
	public Integer pageSize;
    /**
     * Long here, so an anchor taken from an Integer-anchored listing needs widening before reuse.
     */
    public Long pageAnchor;


	public Long getBillGroupId() {
		return billGroupId;
	}

	public String getBillId() {
		return billId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setBillGroupId(Long billGroupId) {
		this.billGroupId = billGroupId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
