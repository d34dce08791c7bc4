/*
 * Carries the inputs for adding a hotline entry. These are the app, currentPMId and current
 * project context ids, a user id, an owner given as an id plus a type string, and the entry's
 * contact, name, description, order, namespace and service type. Every field is a nullable boxed
 * number or String with a plain accessor pair, and none carries a validation annotation. Any
 * required-field checks must therefore happen wherever the command is handled.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class AddHotlineCommand {

	public Long   appId;

	public Long   currentPMId;

	public Long   currentProjectId;

	public Long   userId;

	/**
	 * ownerId and ownerType are separate fields, and setting one never touches the other, so
	 * callers fill them as a pair.
	 */
	public Long   ownerId;
	
	public String ownerType;

	public String contact;

	public String name;
	
	public String description;
	
	/**
	 * Boxed Integer, so an omitted order stays null instead of defaulting to 0.
	 */
	public Integer defaultOrder;

	public Integer namespaceId;
	
	public Integer serviceType;

	/**
	 * The explicit no-argument constructor leaves every field null. Values arrive through the
	 * setters or direct writes to the public fields.
	 */
	public AddHotlineCommand() {
	}

	public Long getAppId() {
		return this.appId;
	}

	public String getContact() {
		return this.contact;
	}

	public Long getCurrentPMId() {
		return this.currentPMId;
	}

	public Long getCurrentProjectId() {
		return this.currentProjectId;
	}

	public Integer getDefaultOrder() {
		return this.defaultOrder;
	}

	public String getDescription() {
		return this.description;
	}

	public String getName() {
		return this.name;
	}

	public Integer getNamespaceId() {
		return this.namespaceId;
	}

	public Long getOwnerId() {
		return this.ownerId;
	}

	public String getOwnerType() {
		return this.ownerType;
	}

	public Integer getServiceType() {
		return this.serviceType;
	}

	public Long getUserId() {
		return this.userId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setCurrentPMId(Long currentPMId) {
		this.currentPMId = currentPMId;
	}

	public void setCurrentProjectId(Long currentProjectId) {
		this.currentProjectId = currentProjectId;
	}

	public void setDefaultOrder(Integer defaultOrder) {
		this.defaultOrder = defaultOrder;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
