/*
 * Holds an owner id, a punch date and a time zone as public fields with setters only, so readers
 * use the fields directly; nothing is validated.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the get user punch rule info url call.
 */
public class GetUserPunchRuleInfoUrlCommand {

    public Long ownerId;
    public Long punchDate;
    public String timeZone;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
