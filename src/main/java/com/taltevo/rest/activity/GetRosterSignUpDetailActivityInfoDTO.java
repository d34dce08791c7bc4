/*
 * Holds one activity end time as a java.sql.Timestamp, with accessors, and renders through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;
import java.sql.Timestamp;

public class GetRosterSignUpDetailActivityInfoDTO {

    public Timestamp endTime;

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
