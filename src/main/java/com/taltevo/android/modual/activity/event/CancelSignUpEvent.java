/*
 * Wraps one ActivityDTO as a message object, readable through the public field or its getter.
 */
package com.taltevo.android.modual.activity.event;

import com.taltevo.rest.activity.ActivityDTO;

public class CancelSignUpEvent {

    public ActivityDTO activityDTO;

    public CancelSignUpEvent(ActivityDTO activityDTO) {
        this.activityDTO = activityDTO;
    }

    public ActivityDTO getActivityDTO() {
        return activityDTO;
    }
}
