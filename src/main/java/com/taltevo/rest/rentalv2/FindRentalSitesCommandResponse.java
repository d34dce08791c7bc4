/*
 * Result holder for one search page. rentalSites holds the resources found, and the other lists
 * give the filter choices to offer. nextPageAnchor is the cursor to send back as
 * FindRentalSitesCommand.anchor. The setters store lists by reference without copying.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of bookable resources, with the communities, people sizes and time units to filter by.
 */
public class FindRentalSitesCommandResponse {
    public Long nextPageAnchor;
    public List<RentalSiteDTO> rentalSites;
    public List<CommunityDTO> communityList;
    /**
     * People sizes as Integer, while RentalSiteDTO.peopleSpec is a String, so the two must be
     * converted before they are compared.
     */
    public List<Integer> peopleSpecList;
    /**
     * RentalType byte codes, for example 0 for HOUR and 5 for WEEK.
     */
    public List<Byte> rentalTypeList;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<RentalSiteDTO> getRentalSites() {
        return rentalSites;
    }

    public void setRentalSites(List<RentalSiteDTO> rentalSites) {
        this.rentalSites = rentalSites;
    }

    public List<CommunityDTO> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityDTO> communityList) {
        this.communityList = communityList;
    }

    public List<Integer> getPeopleSpecList() {
        return peopleSpecList;
    }

    public void setPeopleSpecList(List<Integer> peopleSpecList) {
        this.peopleSpecList = peopleSpecList;
    }

    public List<Byte> getRentalTypeList() {
        return rentalTypeList;
    }

    public void setRentalTypeList(List<Byte> rentalTypeList) {
        this.rentalTypeList = rentalTypeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
