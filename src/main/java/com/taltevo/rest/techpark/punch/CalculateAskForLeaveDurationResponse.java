/*
 * Has getters but no setters, so the producer assigns the public fields directly; either value may
 * be null, and nothing here keeps the text in step with the number.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * The leave's duration in its time unit, and as text.
 */
public class CalculateAskForLeaveDurationResponse {

    public Double duration;
    public String durationDisplay;

    public Double getDuration() {
        return duration;
    }

    public String getDurationDisplay() {
        return durationDisplay;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
