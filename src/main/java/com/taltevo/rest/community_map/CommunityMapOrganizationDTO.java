/*
 * Describes an organization on the map by id, name and logo, plus a list of
 * CommunityMapBuildingDTO buildings, through getters only.
 */
package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Community map organization as carried in REST payloads.
 */
public class CommunityMapOrganizationDTO {

    public Long id;
    public String name;
    @ItemType(CommunityMapBuildingDTO.class)
    public List<CommunityMapBuildingDTO> buildings;
    public String logo;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
