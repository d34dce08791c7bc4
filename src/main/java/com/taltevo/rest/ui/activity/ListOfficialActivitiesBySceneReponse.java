/*
 * Returns a page of ActivityDTO entries with the anchor for the next page. Unlike the
 * promotion-entity page, it has only an argument constructor and no list initializer, so
 * activities may be null.
 */
package com.taltevo.rest.ui.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.List;

public class ListOfficialActivitiesBySceneReponse {
    public Long nextPageAnchor;
    @ItemType(ActivityDTO.class)
    public List<ActivityDTO> activities;

    /**
     * Stores both arguments as given, so the list passed in is shared with the caller rather than
     * copied.
     */
    public ListOfficialActivitiesBySceneReponse(Long nextPageAnchor, List<ActivityDTO> activities) {
        this.nextPageAnchor = nextPageAnchor;
        this.activities = activities;
    }

    public List<ActivityDTO> getActivities() {
        return activities;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setActivities(List<ActivityDTO> activities) {
        this.activities = activities;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
