/*
 * Holds the start time, end time and duration of going out. It has the same shape as the
 * business-trip value but is a separate class.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * Value of a going-out field of an approval form.
 */
public class ComponentGoOutValue {

    /**
     * Both times are raw Strings. No date parsing or ordering check happens here.
     */
    public String startTime;
    public String endTime;
    /**
     * The duration is a boxed Double. It is null when unset and is not derived from the two times.
     */
    public Double duration;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
