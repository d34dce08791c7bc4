/*
 * Carries an app context, a group id and a list of item ids for updating a user's apps. The list
 * keeps the order it is given in. It is stored as given, with no copy and no check for duplicates
 * or null entries.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateUserAppsCommand {
    public AppContext context;
    public Long groupId;
    public List<Long> itemIds;
	public AppContext getContext() {
		return context;
	}
	public Long getGroupId() {
		return groupId;
	}
	public List<Long> getItemIds() {
		return itemIds;
	}
	public void setContext(AppContext context) {
		this.context = context;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public void setItemIds(List<Long> itemIds) {
		this.itemIds = itemIds;
	}
	
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
