/*
 * Describes a shop on the map by id, name and logo, together with a list of
 * CommunityMapBuildingDTO buildings. It has getters and no setters.
 */
package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Community map shop as carried in REST payloads.
 */
public class CommunityMapShopDTO {

    public Long id;
    public String shopName;
    @ItemType(CommunityMapBuildingDTO.class)
    public List<CommunityMapBuildingDTO> buildings;
    public String shopLogo;

    public Long getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
