/*
 * Response payload holding the launch pad item list; equality, hashing and toString are all
 * derived from its fields.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class GetLaunchPadItemsCommandResponse {
    /**
     * Names LaunchPadItemDTO as the element type of the list.
     */
    @ItemType(LaunchPadItemDTO.class)
    public List<LaunchPadItemDTO> launchPadItems;

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a cast.
        if(!(obj instanceof GetLaunchPadItemsCommandResponse)) {
            return false;
        }
        GetLaunchPadItemsCommandResponse other = (GetLaunchPadItemsCommandResponse)obj;
        // Compares fields by reflection, so two responses are equal when their item lists are
        // equal or both null.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    public List<LaunchPadItemDTO> getLaunchPadItems() {
        return launchPadItems;
    }

    @Override
    public int hashCode() {
        // Reflection over the same fields keeps hashCode consistent with equals.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    public void setLaunchPadItems(List<LaunchPadItemDTO> launchPadItems) {
        this.launchPadItems = launchPadItems;
    }
    
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
