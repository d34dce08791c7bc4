/*
 * Gathers the numeric ids that a scene type lookup takes: app, community, user, resource type,
 * organization and apartment. Each is a boxed Long, so an unset id stays null rather than zero.
 * The class does no checks of its own.
 */
package com.taltevo.rest.rentalv2;

public class GetSceneTypeCommand {
    /**
     * Spelled appid in lower case, so its accessors are getAppid and setAppid and bean-style
     * mapping sees the name appid.
     */
    public Long appid;
    public Long communityId;
    public Long uid;
    public Long resourceTypeId;
    public Long organizationId;
    public Long apartmentId;

    public Long getApartmentId() {
        return apartmentId;
    }

    public Long getAppid() {
        return appid;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public Long getUid() {
        return uid;
    }

    public void setApartmentId(Long apartmentId) {
        this.apartmentId = apartmentId;
    }

    public void setAppid(Long appid) {
        this.appid = appid;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
