/*
 * Holds one map building's name, alias, id, address and centre coordinates, with its outline
 * points and apartments. All are public fields that the getters return as they stand, and there
 * are no setters.
 */
package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Community map building as carried in REST payloads.
 */
public class CommunityMapBuildingDTO {

    public String name;
    @ItemType(CommunityMapBuildingGeoDTO.class)
    public List<CommunityMapBuildingGeoDTO> geos;
    @ItemType(ApartmentDTO.class)
    public List<ApartmentDTO> apartments;
    public Long id;
    public String aliasName;
    public String address;
    /**
     * The centre coordinates are boxed Doubles, so either may be null when it is not given.
     */
    public Double centerLatitude;
    public Double centerLongitude;

    public String getName() {
        return name;
    }

    public List<CommunityMapBuildingGeoDTO> getGeos() {
        return geos;
    }

    public List<ApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getId() {
        return id;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getAddress() {
        return address;
    }

    public Double getCenterLatitude() {
        return centerLatitude;
    }

    public Double getCenterLongitude() {
        return centerLongitude;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
