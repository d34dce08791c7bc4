package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ownerId: NamespaceId</li>
 * <li>ownerType: NamespaceOwnerType</li>
 * <li>salaryGroupId: 计件薪酬组Id</li>
 * </ul>
 */
public class GetSalaryGroupCommand {
	/**
	 * All three fields are public and are also exposed through getters and setters, so JSON output
	 * and direct field access see the same values.
	 */
	public Long ownerId;

	public String ownerType;

	public Long salaryGroupId;

	public GetSalaryGroupCommand() {
		super();
	}

	/**
	 * Sets only the group id; ownerId and ownerType stay null until set separately.
	 */
	public GetSalaryGroupCommand(Long salaryGroupId) {
		super();
		this.salaryGroupId = salaryGroupId;
	}

	/**
	 * <ul>
	 * <li>ownerId: NamespaceId</li>
	 * </ul>
	 */
	public Long getOwnerId() {
		return ownerId;
	}

	/**
	 * <ul>
	 * <li>ownerType: NamespaceOwnerType</li>
	 * </ul>
	 */
	public String getOwnerType() {
		return ownerType;
	}

	public Long getSalaryGroupId() {
		return salaryGroupId;
	}

	/**
	 * <ul>
	 * <li>ownerId: NamespaceId</li>
	 * </ul>
	 */
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * <ul>
	 * <li>ownerType: NamespaceOwnerType</li>
	 * </ul>
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setSalaryGroupId(Long salaryGroupId) {
		this.salaryGroupId = salaryGroupId;
	}

	@Override
	public String toString() {
		// Serializes this object as JSON, so any field added here also appears in log output.
		return StringHelper.toJsonString(this);
	}
}
