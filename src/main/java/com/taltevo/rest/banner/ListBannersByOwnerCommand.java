/*
 * Carries a paged query for the banners of one owner within one scope. Owner type, owner id and
 * scope are marked @NotNull, while scene type, page anchor and page size are optional. toString
 * renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.banner;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListBannersByOwnerCommand {

    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId;

    public String sceneType;

    @NotNull
    public BannerScope scope;

    /**
     * pageAnchor and pageSize may both be null; no default is filled in here, so readers must
     * handle null.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Unlike GetBannersCommand, no default scene type is applied here; null is returned as is.
     */
    public String getSceneType() {
        return sceneType;
    }

    public BannerScope getScope() {
        return scope;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setScope(BannerScope scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
