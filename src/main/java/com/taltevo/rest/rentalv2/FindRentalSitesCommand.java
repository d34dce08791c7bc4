/*
 * Request holder for a paged search of bookable resources. Each public field is a nullable filter
 * or paging value, and this class neither validates nor defaults any of them. nextPageAnchor in
 * FindRentalSitesCommandResponse is the cursor to send back here as anchor, and pageSize bounds
 * each page. Nothing here checks that a start comes before its end or that a range is ordered.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Paged search of bookable resources with optional time, people and structure filters; a null
 * anchor starts from the first page.
 */
public class FindRentalSitesCommand {
    public Long communityId;
    /**
     * Both the id and the string form of the resource type are carried, and nothing here requires
     * them to agree.
     */
    public Long resourceTypeId;
    public String resourceType;
    public Long rentalSiteId;
    /**
     * Holds a RentalType byte code, such as 2 for DAY; RentalType.fromCode yields null for codes
     * outside 0 to 5.
     */
    public Byte rentalType;
    public Long startTime;
    public Long endTime;
    /**
     * Each AmPm byte travels beside its Long time, and this class defines no codes for it.
     */
    public Byte startTimeAmPm;
    public Byte endTimeAmPm;
    /**
     * A single size, alongside a least and most pair that can also be set; no check keeps
     * peopleSpecLeast at or below peopleSpecMost.
     */
    public Integer peopleSpec;
    public Integer peopleSpecLeast;
    public Integer peopleSpecMost;
    /**
     * The setter stores the caller's list by reference, so later changes to that list show through
     * this command.
     */
    public List<Long> structureList;
    /**
     * A second time pair apart from startTime and endTime; this class sets no relation between the
     * two pairs.
     */
    public Long showTimeStart;
    public Long showTimeEnd;
    /**
     * Paging cursor; pass the previous response's nextPageAnchor to continue from where that page
     * stopped.
     */
    public Long anchor;
    public String sceneType;
    public Byte allowRent;
    /**
     * Nullable, and no default page size is applied here.
     */
    public Integer pageSize;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Byte getStartTimeAmPm() {
        return startTimeAmPm;
    }

    public void setStartTimeAmPm(Byte startTimeAmPm) {
        this.startTimeAmPm = startTimeAmPm;
    }

    public Byte getEndTimeAmPm() {
        return endTimeAmPm;
    }

    public void setEndTimeAmPm(Byte endTimeAmPm) {
        this.endTimeAmPm = endTimeAmPm;
    }

    public Integer getPeopleSpec() {
        return peopleSpec;
    }

    public void setPeopleSpec(Integer peopleSpec) {
        this.peopleSpec = peopleSpec;
    }

    public Integer getPeopleSpecLeast() {
        return peopleSpecLeast;
    }

    public void setPeopleSpecLeast(Integer peopleSpecLeast) {
        this.peopleSpecLeast = peopleSpecLeast;
    }

    public Integer getPeopleSpecMost() {
        return peopleSpecMost;
    }

    public void setPeopleSpecMost(Integer peopleSpecMost) {
        this.peopleSpecMost = peopleSpecMost;
    }

    public List<Long> getStructureList() {
        return structureList;
    }

    public void setStructureList(List<Long> structureList) {
        this.structureList = structureList;
    }

    public Long getShowTimeStart() {
        return showTimeStart;
    }

    public void setShowTimeStart(Long showTimeStart) {
        this.showTimeStart = showTimeStart;
    }

    public Long getShowTimeEnd() {
        return showTimeEnd;
    }

    public void setShowTimeEnd(Long showTimeEnd) {
        this.showTimeEnd = showTimeEnd;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public Byte getAllowRent() {
        return allowRent;
    }

    public void setAllowRent(Byte allowRent) {
        this.allowRent = allowRent;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
