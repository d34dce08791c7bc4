/*
 * Request giving the owner scope and a report token, used to ask for the state of a salary task.
 * Values are stored as given, with no checks, so any of them may be null.
 */
package com.taltevo.rest.salary;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>ownerId: NamespaceId</li>
 * <li>ownerType: NamespaceOwnerType</li>
 * <li>reportToken: 操作Token</li>
 * </ul>
 */
public class GetSalaryTaskStatusCommand {

	public String ownerType;

	public Long ownerId;

	public String reportToken;

	public GetSalaryTaskStatusCommand() {
		super();
	}

	/**
	 * Sets all three fields at once. The no-argument constructor instead leaves each one null for
	 * setters or a deserializer to fill.
	 */
	public GetSalaryTaskStatusCommand(String ownerType, Long ownerId, String reportToken) {
		super();
		this.ownerType = ownerType;
		this.ownerId = ownerId;
		this.reportToken = reportToken;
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

	public String getReportToken() {
		return reportToken;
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

	public void setReportToken(String reportToken) {
		this.reportToken = reportToken;
	}

	/**
	 * Delegates to StringHelper.toJsonString, so the text form shows the field values as JSON
	 * rather than the default class name and hash.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
