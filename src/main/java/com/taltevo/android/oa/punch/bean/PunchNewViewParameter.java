/*
 * Holds the data that all of a day's punch rows share, as plain fields. Every field except nowDate
 * has both a getter and a setter; nowDate has only a getter. Nothing here is computed, so any rule
 * about the values belongs to the code that fills and reads them.
 */
package com.taltevo.android.oa.punch.bean;

/**
 * What every row of a day's punch record shares: the day, its status, whose record it is and
 * how exception requests are filed. A null nowDate means the current time.
 */
public class PunchNewViewParameter {
    /**
     * punchDate, queryDate and nowDate are boxed Longs, so each stays null until set. A caller
     * must check for null before unboxing one, for example before passing it to a method that
     * takes a long.
     */
    private Long punchDate;
    /**
     * The Byte codes and punchClockStatusDisplay are stored separately, and setting one does not
     * update the other. The caller has to keep them in step.
     */
    private Byte punchClockTypeCode;
    private Byte punchClockStatus;
    private String punchClockStatusDisplay;
    private Integer punchClockIntervalNo;
    private Long sourceId;
    /**
     * This field is primitive, so it reads false rather than null when it was never set.
     */
    private boolean myself;
    private String formFlag;
    private String approvalRoute;
    private Byte abnormalStatus;
    private Long queryDate;
    /**
     * Only a getter is declared, so nothing in this class ever assigns this field. Every reader
     * must handle a null value.
     */
    private Long nowDate;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Byte getPunchClockTypeCode() {
        return punchClockTypeCode;
    }

    public void setPunchClockTypeCode(Byte punchClockTypeCode) {
        this.punchClockTypeCode = punchClockTypeCode;
    }

    public Byte getPunchClockStatus() {
        return punchClockStatus;
    }

    public void setPunchClockStatus(Byte punchClockStatus) {
        this.punchClockStatus = punchClockStatus;
    }

    public String getPunchClockStatusDisplay() {
        return punchClockStatusDisplay;
    }

    public void setPunchClockStatusDisplay(String punchClockStatusDisplay) {
        this.punchClockStatusDisplay = punchClockStatusDisplay;
    }

    public Integer getPunchClockIntervalNo() {
        return punchClockIntervalNo;
    }

    public void setPunchClockIntervalNo(Integer punchClockIntervalNo) {
        this.punchClockIntervalNo = punchClockIntervalNo;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public String getFormFlag() {
        return formFlag;
    }

    public void setFormFlag(String formFlag) {
        this.formFlag = formFlag;
    }

    public String getApprovalRoute() {
        return approvalRoute;
    }

    public void setApprovalRoute(String approvalRoute) {
        this.approvalRoute = approvalRoute;
    }

    public Byte getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(Byte abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public Long getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Long queryDate) {
        this.queryDate = queryDate;
    }

    public Long getNowDate() {
        return nowDate;
    }
}
