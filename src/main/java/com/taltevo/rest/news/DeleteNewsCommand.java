package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * 
 * <ul>
 * <li>currentPMId: 当前管理的公司ID - yes</li>
 * <li>newsToken: news token - yes</li>
 * <li>ownerType: The scope of the news information, can be community, organization, etc. - yes</li>
 * <li>ownerId: ownerType Id, for community is community id, for organization is organization id, etc. - yes</li>
 * <li>appId: app ID - yes</li>
 * </ul>
 */
public class DeleteNewsCommand {
    /**
     * All five fields are required; a request missing any of them fails validation.
     */
    @NotNull
    public Long currentPMId;

    @NotNull
    public String newsToken;

    @NotNull
    public String ownerType;

    @NotNull
    public Long ownerId;

    @NotNull
    public Long appId;

    public DeleteNewsCommand() {
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }


    /**
     * Serializes all public fields as JSON, which helps when logging the delete request.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
