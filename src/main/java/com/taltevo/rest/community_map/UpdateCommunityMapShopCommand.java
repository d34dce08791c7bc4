/*
 * Carries the fields for updating a community map shop: the id of the shop to change, its
 * placement by building and address, its display and contact details, and the owner and context
 * ids. Every field is a public, nullable boxed or String value with a plain getter and setter, and
 * toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

public class UpdateCommunityMapShopCommand {

	/**
	 * Identifies the shop to update, though the command holds no check that it is set.
	 */
	public Long shopId;
	public Long buildingId;
	/**
	 * Placement is given as building and address ids, and neither is checked against the other
	 * here.
	 */
	public Long addressId;
	public String shopName;
	/**
	 * Display and contact details are kept as raw strings with no format checks; businessHours and
	 * shopType are free text at this level.
	 */
	public String shopAvatarUri;
	public String contactName;
	public String contactPhone;
	public String businessHours;
	public String shopType;
	public String description;
	/**
	 * The owner is given as a type string plus an id, followed by the same PM, project and app
	 * context ids that SearchCommunityMapShopsCommand uses.
	 */
	public String ownerType;
	public Long ownerId;
	public Long currentPMId;
	public Long currentProjectId;
	public Long appId;

	public UpdateCommunityMapShopCommand() {}

	public Long getAddressId() {
		return addressId;
	}

	public Long getAppId() {
		return appId;
	}

	public Long getBuildingId() {
		return buildingId;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public Long getCurrentPMId() {
		return currentPMId;
	}

	public Long getCurrentProjectId() {
		return currentProjectId;
	}

	public String getDescription() {
		return description;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public String getShopAvatarUri() {
		return shopAvatarUri;
	}

	public Long getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopType() {
		return shopType;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setBuildingId(Long buildingId) {
		this.buildingId = buildingId;
	}

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCurrentPMId(Long currentPMId) {
		this.currentPMId = currentPMId;
	}

	public void setCurrentProjectId(Long currentProjectId) {
		this.currentProjectId = currentProjectId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setShopAvatarUri(String shopAvatarUri) {
		this.shopAvatarUri = shopAvatarUri;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopType(String shopType) {
		this.shopType = shopType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
