/*
 * Holds the request for creating a banner, with every field public and also reachable through
 * plain getters and setters. Seven fields carry @NotNull, so a command missing a name, group,
 * location, poster path, action type, action data or status fails when it is validated. The
 * schedule times, order, vendor tag, app id, namespace id and scopes are optional. toString
 * renders the whole command through StringHelper.toJsonString.
 */
package com.taltevo.rest.banner;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateBannerCommand {
    @NotNull
    public String name;

    @NotNull
    public String bannerGroup;

    @NotNull
    public String bannerLocation;

    @NotNull
    public String posterPath;

    @NotNull
    public Byte actionType;

    @NotNull
    public String actionData;

    @NotNull
    public Byte status;

    /**
     * startTime and endTime are optional and independent; this class does not check one against
     * the other.
     */
    public Long startTime;

    public Long endTime;

    public Integer order;

	public String vendorTag;
	
	public Long appid;

	public Integer namespaceId;

	/**
	 * The list may be null or empty, and getScopes returns this same list, so edits through it
	 * change the command.
	 */
	@ItemType(BannerScope.class)
	public List<BannerScope> scopes;
    
    public String getActionData() {
        return actionData;
    }

    public Byte getActionType() {
        return actionType;
    }

    public String getBannerGroup() {
        return bannerGroup;
    }

    public String getBannerLocation() {
        return bannerLocation;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public String getVendorTag() {
        return vendorTag;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public void setBannerGroup(String bannerGroup) {
        this.bannerGroup = bannerGroup;
    }

    public void setBannerLocation(String bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setVendorTag(String vendorTag) {
        this.vendorTag = vendorTag;
    }

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public List<BannerScope> getScopes() {
		return scopes;
	}

	public void setScopes(List<BannerScope> scopes) {
		this.scopes = scopes;
	}

	public Long getAppid() {
		return appid;
	}

	public void setAppid(Long appid) {
		this.appid = appid;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);}

}
