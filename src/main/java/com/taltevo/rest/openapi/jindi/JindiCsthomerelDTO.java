/*
 * Adds address, building, community and organization ids and names to the fields inherited from
 * JindiDataDTO, each held in a public field with a plain getter and setter. Ids are boxed Long and
 * names are String, so any of them may be null when unset. No setter validates an id or links it
 * to its name, so callers must keep pairs such as buildingId and buildingName consistent
 * themselves.
 */
package com.taltevo.rest.openapi.jindi;

public class JindiCsthomerelDTO extends JindiDataDTO {

    /**
     * Public like every other field here, so callers can skip the accessors; both routes read and
     * write the same value.
     */
    public Long addressId;

    public String apartmentName;

    public Long buildingId;

    public String buildingName;

    public Long communityId;

    public String communityName;

    public Long organizationId;

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
