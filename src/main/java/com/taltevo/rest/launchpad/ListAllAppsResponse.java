/*
 * Groups the result of listing all apps as a list of launch pad categories and a separate list of
 * default apps. Both lists are stored as the caller sets them. toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAllAppsResponse{
	 public List<LaunchPadCategoryDTO> categoryDtos;
	 public List<AppDTO> defaultDtos;
	 
	 
	public List<LaunchPadCategoryDTO> getCategoryDtos() {
		return categoryDtos;
	}
	public List<AppDTO> getDefaultDtos() {
		return defaultDtos;
	}
	public void setCategoryDtos(List<LaunchPadCategoryDTO> categoryDtos) {
		this.categoryDtos = categoryDtos;
	}
	public void setDefaultDtos(List<AppDTO> defaultDtos) {
		this.defaultDtos = defaultDtos;
	}
	 
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
