/*
 * Display group made of a name, an icon URL and a list of AppDTO entries, rendered as JSON by
 * toString.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class LaunchPadCategoryDTO {
	
	public String name;
	public String IconUrl;
	public List<AppDTO> appDtos;
	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public List<AppDTO> getAppDtos() {
		return appDtos;
	}
	public String getIconUrl() {
		return IconUrl;
	}
	public String getName() {
		return name;
	}
	public void setAppDtos(List<AppDTO> appDtos) {
		this.appDtos = appDtos;
	}
	public void setIconUrl(String iconUrl) {
		// Needs no this. prefix because the parameter iconUrl differs from the field IconUrl only
		// in case.
		IconUrl = iconUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
