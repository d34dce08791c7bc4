/*
 * Carries the parameters of one cubicle-adding request as nullable public fields, each with a
 * getter and setter that only read or assign that same field, so direct field access and accessor
 * access always see the same state. Only price and stationName carry @NotNull, and that takes
 * effect only when a Bean Validation validator is run on the object, since nothing in the class
 * checks them itself. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class AddCubicleAdminCommand {
	//获取入参
	public Long appId;
	
	public Long associateRoom;
	
	public String coverUri;
	
	public Long currentPMId;
	
	public Long currentProjectId;
	
	public String description;
	
	public Integer namespaceId;
	
	public Long ownerId;
	
	public String ownerType;
	
	/**
	 * Kept as BigDecimal so the amount stays an exact decimal: 12.50 is held as unscaled value
	 * 1250 with scale 2, not as the nearest binary fraction a double would store.
	 */
	@NotNull
	public BigDecimal price;
	
	/**
	 * Boxed Byte, so the flag is null when the request leaves it out and otherwise lies between
	 * -128 and 127.
	 */
	public Byte rentFlag;
	
	public Long spaceId;
	
	public Long stationId;
	
	/**
	 * Like price, a null here passes through the setter unchanged; the constraint is reported only
	 * if a validator inspects the object.
	 */
	@NotNull
	public String stationName;

	public Long getAppId() {
		return appId;
	}

	public Long getAssociateRoom() {
		return associateRoom;
	}

	public String getCoverUri() {
		return coverUri;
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

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public Byte getRentFlag() {
		return rentFlag;
	}

	public Long getSpaceId() {
		return spaceId;
	}

	public Long getStationId() {
		return stationId;
	}

	public String getStationName() {
		return stationName;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setAssociateRoom(Long associateRoom) {
		this.associateRoom = associateRoom;
	}

	public void setCoverUri(String coverUri) {
		this.coverUri = coverUri;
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

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setRentFlag(Byte rentFlag) {
		this.rentFlag = rentFlag;
	}

	public void setSpaceId(Long spaceId) {
		this.spaceId = spaceId;
	}

	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
