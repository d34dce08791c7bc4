/*
 * Holds only the activity id as a public boxed Long, null until set, with toString delegating to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Signs the user up to an activity.
 */
public class ActivitySignupCommand {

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
