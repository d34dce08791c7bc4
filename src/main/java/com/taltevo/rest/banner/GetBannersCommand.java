/*
 * Carries the query for banners in one community and namespace, both marked @NotNull, with group,
 * location and scene type as optional filters. getCurrentSceneType gives callers the scene code to
 * use, falling back to SceneType.DEFAULT.
 */
package com.taltevo.rest.banner;

import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetBannersCommand {
	public String bannerGroup;
	public String bannerLocation;
	
	@NotNull
    public Long communityId;
	
	@NotNull
	public Integer namespaceId;
	
	public String sceneType;

	/**
	 * Returns the raw value, which may be null; use getCurrentSceneType when a default is wanted.
	 */
	public String getSceneType() {
		return sceneType;
	}

	public void setSceneType(String sceneType) {
		this.sceneType = sceneType;
	}

	public String getBannerGroup() {
		return bannerGroup;
	}

	public void setBannerGroup(String bannerGroup) {
		this.bannerGroup = bannerGroup;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public String getBannerLocation() {
		return bannerLocation;
	}

	public void setBannerLocation(String bannerLocation) {
		this.bannerLocation = bannerLocation;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	// Falls back to the default scene type when none is set
	public String getCurrentSceneType() {
		String currentSceneType = sceneType;
		// Only null triggers the fallback: an empty or blank string is returned as given, and the
		// field is never written, so getSceneType can still return null afterwards.
		if(currentSceneType == null) {
			currentSceneType = SceneType.DEFAULT.getCode();
		}
		return currentSceneType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);}
}
