package com.taltevo.rest.launchpad;

import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>Get launch pad items request definition</p>
 */
public class GetLaunchPadItemsCommand {
	@NotNull
    public String itemGroup;
	
    @NotNull
    public Long communityId;
	
	/**
	 * <p>The string identifier of the service entry's location within the launch pad</p>
	 */
	@NotNull
	public String itemLocation;
	
	/**
	 * <p>The parent category id</p>
	 */
	public Long categryId;
	
	/**
	 * <p>The parent category name for display</p>
	 */
	public String categryName;
	
	/**
	 * <p>表示哪个域空间 </p>
	 */
	@NotNull
	public Integer namespaceId;

	/**
	 * <p>Scene type; when not set, {@link #getCurrentSceneType()} falls back to the default scene</p>
	 */
	public String sceneType;

	
	
	public Long getCategryId() {
		return categryId;
	}

	public String getCategryName() {
		return categryName;
	}

	public Long getCommunityId() {
		return communityId;
	}

	/**
	 * Callers should prefer this over getSceneType: a null scene type becomes the default scene's
	 * code, while an empty string is passed through unchanged.
	 */
	public String getCurrentSceneType(){
		if(null == sceneType) return SceneType.DEFAULT.getCode();
		return sceneType;
	}

	public String getItemGroup() {
		return itemGroup;
	}

	public String getItemLocation() {
		return itemLocation;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}
	
	public String getSceneType() {
		return sceneType;
	}

	public void setCategryId(Long categryId) {
		this.categryId = categryId;
	}
	
	public void setCategryName(String categryName) {
		this.categryName = categryName;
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

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	public void setSceneType(String sceneType) {
		this.sceneType = sceneType;
	}


	/**
	 * Serialises all public fields, so logging shows the full request including a null sceneType.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
