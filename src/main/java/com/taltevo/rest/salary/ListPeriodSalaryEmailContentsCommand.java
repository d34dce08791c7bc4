package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ownerType: 拥有者ID类型{@link com.taltevo.rest.common.NamespaceOwnerType}</li>
 * <li>ownerId: 拥有者ID</li>
 * </ul>
 */
public class ListPeriodSalaryEmailContentsCommand {
	/**
	 * ownerType is a plain string; the shown code does not check it against the linked enum type.
	 */
	public String ownerType;

	public Long ownerId;

	public ListPeriodSalaryEmailContentsCommand() {
		super();
	}

	/**
	 * The order is type then id, which matches the field order; the two types differ, so a swap
	 * does not compile.
	 */
	public ListPeriodSalaryEmailContentsCommand(String ownerType, Long ownerId) {
		super();
		this.ownerType = ownerType;
		this.ownerId = ownerId;
	}

	/**
	 * <ul>
	 * <li>ownerId: 拥有者ID</li>
	 * </ul>
	 */
	public Long getOwnerId() {
		return ownerId;
	}

	/**
	 * <ul>
	 * <li>ownerType: 拥有者ID类型{@link com.taltevo.rest.common.NamespaceOwnerType}</li>
	 * </ul>
	 */
	public String getOwnerType() {
		return ownerType;
	}

	/**
	 * <ul>
	 * <li>ownerId: 拥有者ID</li>
	 * </ul>
	 */
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * <ul>
	 * <li>ownerType: 拥有者ID类型{@link com.taltevo.rest.common.NamespaceOwnerType}</li>
	 * </ul>
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	@Override
	public String toString() {
		// Writes both owner fields as JSON for logging.
		return StringHelper.toJsonString(this);
	}
}
