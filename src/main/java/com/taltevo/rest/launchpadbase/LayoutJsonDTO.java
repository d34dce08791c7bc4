/*
 * Top-level shape of a layout: a display name and an ordered list of ItemGroupDTO groups.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class LayoutJsonDTO {
    public String displayName;

    /**
     * Names ItemGroupDTO as the element class, so keep it matching the generic type; the list
     * itself may be null.
     */
    @ItemType(ItemGroupDTO.class)
    public List<ItemGroupDTO> groups;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<ItemGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<ItemGroupDTO> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
