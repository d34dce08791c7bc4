/*
 * Carries the parameters of a banner lookup for a scene: a scene token, an optional category id,
 * and location and group strings. All four sit in public fields with plain getters and setters and
 * no checks, so any of them may be null.
 */
package com.taltevo.rest.ui.banner;

import com.taltevo.util.StringHelper;

public class GetBannersBySceneCommand {
    public String sceneToken;

    public Long categoryId;

    public String bannerLocation;

    public String bannerGroup;

    public String getBannerGroup() {
        return bannerGroup;
    }

    public String getBannerLocation() {
        return bannerLocation;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setBannerGroup(String bannerGroup) {
        this.bannerGroup = bannerGroup;
    }

    public void setBannerLocation(String bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        // Returns every field serialized as JSON by StringHelper, so printing the command shows
        // all four values.
        return StringHelper.toJsonString(this);
    }
}
