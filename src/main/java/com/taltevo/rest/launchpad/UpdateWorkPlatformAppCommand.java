/*
 * Carries a batch of UpdateWorkPlatformAppVisibleDTO entries in one command. The @ItemType
 * annotation records that element class for the list, and toString renders through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateWorkPlatformAppCommand {
	@ItemType(UpdateWorkPlatformAppVisibleDTO.class)
	public List<UpdateWorkPlatformAppVisibleDTO> dtos;

	public List<UpdateWorkPlatformAppVisibleDTO> getDtos() {
		return dtos;
	}

	public void setDtos(List<UpdateWorkPlatformAppVisibleDTO> dtos) {
		this.dtos = dtos;
	}
	
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
