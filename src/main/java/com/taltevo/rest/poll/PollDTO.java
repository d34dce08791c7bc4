/*
 * Poll summary with getters only, so the public fields are the way to fill it. Flags and statuses
 * are Byte codes, the stop time is kept as a String, and toString renders the whole poll as JSON.
 */
package com.taltevo.rest.poll;

import com.taltevo.util.StringHelper;

public class PollDTO {
    public Long pollId;

    public Byte processStatus;

    public Integer pollCount;

    public Byte multiChoiceFlag;

    public Byte anonymousFlag;

    public Byte pollVoterStatus;

    public String pauseDescription;

    /**
     * Plain text, not a date type; no parsing happens here.
     */
    public String stopTime;

    public Long getPollId() {
        return pollId;
    }

    public Byte getProcessStatus() {
        return processStatus;
    }

    public Integer getPollCount() {
        return pollCount;
    }

    public Byte getMultiChoiceFlag() {
        return multiChoiceFlag;
    }

    public Byte getAnonymousFlag() {
        return anonymousFlag;
    }

    public Byte getPollVoterStatus() {
        return pollVoterStatus;
    }

    public String getPauseDescription() {
        return pauseDescription;
    }

    public String getStopTime() {
        return stopTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
