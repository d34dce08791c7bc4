/*
 * Carries a whole-minute count and its display text through public fields and getters only, so the
 * producer writes the fields directly.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * The overtime's duration in minutes, and as text.
 */
public class CalculateOverTimeDurationResponse {

    public Long durationInMinute;
    public String durationDisPlay;

    public Long getDurationInMinute() {
        return durationInMinute;
    }

    public String getDurationDisPlay() {
        return durationDisPlay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
