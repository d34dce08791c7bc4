/*
 * Flattens a shop's detail view into plain Strings: avatar URL, name, phone, building and
 * apartment names, type, hours and description.
 */
package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

/**
 * Community map shop detail as carried in REST payloads.
 */
public class CommunityMapShopDetailDTO {

    public String shopAvatarUrl;
    public String shopName;
    public String contactPhone;
    /**
     * Building and apartment are given by name only, with no id, so this type cannot be matched to
     * CommunityMapBuildingDTO.id by itself.
     */
    public String buildingName;
    public String apartmentName;
    /**
     * Shop type and business hours are free Strings, and no format is enforced here.
     */
    public String shopType;
    public String businessHours;
    public String description;

    public String getShopAvatarUrl() {
        return shopAvatarUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getShopType() {
        return shopType;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
