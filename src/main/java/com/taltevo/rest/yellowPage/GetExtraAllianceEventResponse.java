/*
 * Wraps one ExtraAllianceEventDTO in a public event field with accessors, and toString returns
 * StringHelper's JSON form of the whole object.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class GetExtraAllianceEventResponse {

    public ExtraAllianceEventDTO event;

    public ExtraAllianceEventDTO getEvent() {
        return event;
    }

    public void setEvent(ExtraAllianceEventDTO event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
