/*
 * Carries a new ordering for the banners of one owner and scope as a list of BannerOrder entries.
 * None of its fields is marked @NotNull, and it has no toString override.
 */
package com.taltevo.rest.banner;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ReorderBannerByOwnerCommand {

    public String ownerType;

    public Long ownerId;

    public BannerScope scope;

    @ItemType(BannerOrder.class)
    public List<BannerOrder> banners;

    /**
     * Returns the list itself, so edits through it change the command.
     */
    public List<BannerOrder> getBanners() {
        return banners;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public BannerScope getScope() {
        return scope;
    }

    public void setBanners(List<BannerOrder> banners) {
        this.banners = banners;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setScope(BannerScope scope) {
        this.scope = scope;
    }
}
