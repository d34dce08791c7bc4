/*
 * Request holder for looking up post action item categories, scoped by item location, item group
 * and community id. toString produces JSON through StringHelper.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FindLaunchPadPostActionItemCategoriesCommand {
    @NotNull
    public String itemLocation;
    @NotNull
    public String itemGroup;
    @NotNull
    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public void setItemLocation(String itemLocation) {
        this.itemLocation = itemLocation;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
