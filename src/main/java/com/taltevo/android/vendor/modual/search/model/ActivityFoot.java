/*
 * Plain bean with public fields and accessors; toString turns it into a JSON string through
 * StringHelper.
 */
package com.taltevo.android.vendor.modual.search.model;

import com.taltevo.util.StringHelper;

/**
 * Footnote of an activity result: where and when it starts.
 */
public class ActivityFoot {

    public String location;
    /**
     * The start time is kept as text, as given; nothing here parses or formats it.
     */
    public String startTime;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
