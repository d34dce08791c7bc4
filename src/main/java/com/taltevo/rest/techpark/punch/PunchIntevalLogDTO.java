/*
 * Groups the PunchLogDTO entries that share one interval number with that interval's status. It is
 * also the parent of PunchLogsDay. Every field is nullable, and the class does not check that each
 * log's own punchIntervalNo matches this one.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The punches of one interval (on/off duty pair) of a day and the interval's status.
 */
public class PunchIntevalLogDTO {
    /**
     * This has the same name and type as PunchLogDTO.punchIntervalNo, which lets logs be matched
     * to their interval.
     */
    private Integer punchIntervalNo;
    private List<PunchLogDTO> punchLogs;
    /**
     * The status is text rather than a byte code, so it is the reader who interprets it.
     */
    private String status;
    /**
     * This byte flag is stored unchecked.
     */
    private Byte smartAlignment;

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Byte getSmartAlignment() {
        return smartAlignment;
    }

    public void setSmartAlignment(Byte smartAlignment) {
        this.smartAlignment = smartAlignment;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
