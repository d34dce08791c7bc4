/*
 * Pairs a list of ActivityDTO entries with a nextPageAnchor Long; ListActivitiesRestResponse
 * carries it as its response field.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * List activities reponse as carried in REST payloads.
 */
public class ListActivitiesReponse {

    public Long nextPageAnchor;

    /**
     * Names ActivityDTO as the element class, since erasure removes List's type argument at
     * runtime.
     */
    @ItemType(ActivityDTO.class)
    public List<ActivityDTO> activities;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<ActivityDTO> getActivities() {
        return activities;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show here.
     */
    public void setActivities(List<ActivityDTO> activities) {
        this.activities = activities;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
