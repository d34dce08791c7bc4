/*
 * Links a list of community ids to one organization. Both fields are @NotNull, and toString
 * renders them as JSON.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateOrganizationCommunityCommand {
    @NotNull
    public Long organizationId;
    
    @ItemType(Long.class)
    @NotNull
    public List<Long> communityIds;
    
    

	public List<Long> getCommunityIds() {
		return communityIds;
	}

	public Long getOrganizationId() {
        return organizationId;
    }
    
    public void setCommunityIds(List<Long> communityIds) {
		this.communityIds = communityIds;
	}
    
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
