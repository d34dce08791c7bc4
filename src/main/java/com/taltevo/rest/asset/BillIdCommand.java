/*
 * Request that identifies one bill together with the owning space, the client organization and its
 * type, the bill group, a category and a namespace. All fields are boxed or String, so any of them
 * can be null, and this class performs no checks.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class BillIdCommand {
    /** 园区域空间ID（管理公司ID） */
    public Long ownerId;

    /** 园区域空间类型（管理公司的所在域空间类型目前是EhOrganizations） */
    public String ownerType;

    /** 客户域空间ID */
    public Long organizationId;

    /** 客户域空间类型【例如：EhOrganizations】 */
    public String targetType;

    /** 账单ID */
    public String billId;

    /**
     * Like namespaceId below, this has no description and is carried as is.
     */
    public Long categoryId;

    /** 账单组ID */
    public Long billGroupId;
    /**
     * Its getter and setter are defined after the other accessors, but they work the same way.
     */
    public Integer namespaceId;
    
	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public String getTargetType() {
		return targetType;
	}

	public String getBillId() {
		return billId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public Long getBillGroupId() {
		return billGroupId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setBillGroupId(Long billGroupId) {
		this.billGroupId = billGroupId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	/**
	 * Printing the command gives all its fields as JSON, which helps when logging requests.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
