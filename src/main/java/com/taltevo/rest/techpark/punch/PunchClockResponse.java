/*
 * Returns what a punch produced: a result code, a time and a clock status. All three are nullable
 * and set independently.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * The result of a punch.
 */
public class PunchClockResponse {
    /**
     * The result code is a byte, and its meanings are defined outside this class.
     */
    private Byte punchCode;
    /**
     * The time is a String, unlike the Long times in PunchLogDTO, so its format is fixed wherever
     * this response is filled.
     */
    private String punchTime;
    private Byte clockStatus;

    public Byte getPunchCode() {
        return punchCode;
    }

    public void setPunchCode(Byte punchCode) {
        this.punchCode = punchCode;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
