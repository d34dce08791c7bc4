/*
 * Common parameter set for visitor-system commands, made up of property-management, community and
 * owner identifiers, community type, owner token, app id and namespace id. All of them are
 * nullable wrappers with plain getters and setters, and toString renders the whole object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

public class BaseVisitorsysCommand {
    public Long pmId;          //园区企业id
    public Long communityId;   //项目id
    public String ownerType;   //实际一般是community
    public Long ownerId;       //实际是communityId
    /**
     * A boxed Byte, so an unset type stays null instead of defaulting to 0.
     */
    public Byte communityType; //项目类型
    public String ownerToken;
    public Long appId;
    /**
     * An Integer, unlike the Long id fields above.
     */
    public Integer namespaceId;

    /**
     * The accessors do no validation or defaulting, so any field a caller never sets reads back as
     * null.
     */
    public Long getAppId() {
        return appId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPmId() {
        return pmId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPmId(Long pmId) {
        this.pmId = pmId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
