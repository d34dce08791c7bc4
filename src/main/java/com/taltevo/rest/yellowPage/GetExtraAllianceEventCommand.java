/*
 * Holds the single id to look up; toString emits it as JSON, printing null when the id has not
 * been set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * Reads one service alliance event by id.
 */
public class GetExtraAllianceEventCommand {
    public Long eventId;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
