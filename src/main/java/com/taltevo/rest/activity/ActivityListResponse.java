/*
 * Returns an activity with its roster of ActivityMemberDTO entries, a nextAnchor and a
 * creatorFlag; fields are public and exposed only through getters.
 */
package com.taltevo.rest.activity;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the activity list call.
 */
public class ActivityListResponse {

    public ActivityDTO activity;
    public Long nextAnchor;
    public Integer creatorFlag;
    /**
     * Names the list element class, which erasure strips from List at runtime.
     */
    @ItemType(ActivityMemberDTO.class)
    public List<ActivityMemberDTO> roster;

    public ActivityDTO getActivity() {
        return activity;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public Integer getCreatorFlag() {
        return creatorFlag;
    }

    public List<ActivityMemberDTO> getRoster() {
        return roster;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
