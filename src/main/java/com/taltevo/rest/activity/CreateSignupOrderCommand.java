/*
 * Carries just the activity id for a signup order; CreateSignupOrderV3Command adds an owner, a
 * price and a client app name.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class CreateSignupOrderCommand {

    public Long activityId;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
