/*
 * Result holding a list of cities in city and one separate defaultCity. Nothing here ties
 * defaultCity to an entry of the list, and both stay null until their setters run.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCitiesByOrgIdAndCommunitIdResponse {

    public List<CityForAppDTO> city;

    public CityForAppDTO defaultCity;

    public ListCitiesByOrgIdAndCommunitIdResponse(){}

    public List<CityForAppDTO> getCity() {
        return city;
    }

    public CityForAppDTO getDefaultCity() {
        return defaultCity;
    }

    public void setCity(List<CityForAppDTO> city) {
        this.city = city;
    }

    public void setDefaultCity(CityForAppDTO defaultCity) {
        this.defaultCity = defaultCity;
    }

    @Override
    public String toString() {
        // JSON rendering of both fields through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
