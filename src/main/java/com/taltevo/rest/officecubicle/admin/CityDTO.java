/*
 * Holds one city entry with an id, an ordering value, an icon reference given in two forms, city
 * and province names and a selection flag. The public fields are reached through accessors that
 * only read or assign them, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.util.StringHelper;

public class CityDTO {
	public Long id;
	/**
	 * Boxed Long, so an entry without an ordering value holds null rather than 0.
	 */
	public Long defaultOrder;
	public String iconUrl;
	public String iconUri;
	public String cityName;
	public String provinceName;
	/**
	 * Boxed Byte: null when unset, otherwise a value from -128 to 127.
	 */
	public Byte selectFlag;
	public String getCityName() {
		return cityName;
	}
	public Long getDefaultOrder() {
		return defaultOrder;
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
	public String getProvinceName() {
		return provinceName;
	}
	public Byte getSelectFlag() {
		return selectFlag;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setDefaultOrder(Long defaultOrder) {
		this.defaultOrder = defaultOrder;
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
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setSelectFlag(Byte selectFlag) {
		this.selectFlag = selectFlag;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
