/*
 * Gathers everything for one day's punch screen in private fields with plain accessors: day and
 * expiry times, the punch type and interval number due, its normal time and clock status, the rule
 * name, an exception status and display text, plus three lists. The lists hold PunchIntevalLogDTO,
 * PunchLogDTO and the imported ExceptionRequestDTO, and setters store the caller's list
 * references. No field is computed from another here, so the producer must keep them in step.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One day's punch status: the next punch due, the intervals and their punches.
 */
public class GetPunchDayStatusResponse {
    private Long punchDate;
    private Long expiryTime;
    private Byte punchType;
    /**
     * An Integer that may be null; this class does not bound it against the size of intervals.
     */
    private Integer punchIntervalNo;
    private Long punchNormalTime;
    /**
     * Byte codes, like exceptionStatus, with no values defined in this class.
     */
    private Byte clockStatus;
    private String timeRuleName;
    private Byte exceptionStatus;
    private String statusDisplay;
    /**
     * The list reference passed to setIntervals is kept as is; null and empty are both possible.
     */
    private List<PunchIntevalLogDTO> intervals;
    private List<PunchLogDTO> allPunchLogs;
    /**
     * Typed with ExceptionRequestDTO from the approval package, the only import from outside this
     * package besides StringHelper and List.
     */
    private List<ExceptionRequestDTO> requestDTOs;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Long getPunchNormalTime() {
        return punchNormalTime;
    }

    public void setPunchNormalTime(Long punchNormalTime) {
        this.punchNormalTime = punchNormalTime;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getTimeRuleName() {
        return timeRuleName;
    }

    public void setTimeRuleName(String timeRuleName) {
        this.timeRuleName = timeRuleName;
    }

    public Byte getExceptionStatus() {
        return exceptionStatus;
    }

    public void setExceptionStatus(Byte exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public List<PunchIntevalLogDTO> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<PunchIntevalLogDTO> intervals) {
        this.intervals = intervals;
    }

    public List<PunchLogDTO> getAllPunchLogs() {
        return allPunchLogs;
    }

    public void setAllPunchLogs(List<PunchLogDTO> allPunchLogs) {
        this.allPunchLogs = allPunchLogs;
    }

    public List<ExceptionRequestDTO> getRequestDTOs() {
        return requestDTOs;
    }

    public void setRequestDTOs(List<ExceptionRequestDTO> requestDTOs) {
        this.requestDTOs = requestDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
