/*
 * Holds the values of a city create-or-update request: an id, scope ids, city and province names,
 * and an icon given both as uri and as url. Each field has a getter and setter that only read or
 * assign it, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateCityCommand {
	/**
	 * Boxed Long, so it may be null; nothing in this class decides from it whether a city is new
	 * or already exists.
	 */
	public Long id;
    public Long orgId;
    public Long ownerId;
    public String ownerType;
    public String cityName;
    public String provinceName;
    public String iconUri;
    public String iconUrl;
	public String getCityName() {
		return cityName;
	}
	public String getIconUri() {
		return iconUri;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public Long getId() {
		return id;
	}
	public Long getOrgId() {
		return orgId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
