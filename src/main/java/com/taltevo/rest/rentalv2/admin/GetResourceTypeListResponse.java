/*
 * Holds one page of resource type results plus an anchor value, exposed both as public fields and
 * through getters and setters, with toString delegated to StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetResourceTypeListResponse {
    /**
     * Names ResourceTypeDTO as the element class, because the list's generic type is erased at
     * runtime.
     */
    @ItemType(ResourceTypeDTO.class)
    public List<ResourceTypeDTO> resourceTypes;
    public Long nextPageAnchor;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ResourceTypeDTO> getResourceTypes() {
        return resourceTypes;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setResourceTypes(List<ResourceTypeDTO> resourceTypes) {
        this.resourceTypes = resourceTypes;
    }


    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
