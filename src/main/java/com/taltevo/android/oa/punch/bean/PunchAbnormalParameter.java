/*
 * Holds four values describing one punch: queryDateTimes, punchIntervalNo, ruleTime and punchType.
 * Each has a plain getter and setter with no checks, so any of them can be left unset.
 */
package com.taltevo.android.oa.punch.bean;

/**
 * Which punch an abnormal-punch request is about; sent as JSON to the approval form.
 */
public class PunchAbnormalParameter {
    /**
     * All fields are boxed, so an unset value reads back as null rather than 0.
     */
    private Long queryDateTimes;
    private Integer punchIntervalNo;
    private Long ruleTime;
    private Byte punchType;

    public Long getQueryDateTimes() {
        return queryDateTimes;
    }

    public void setQueryDateTimes(Long queryDateTimes) {
        this.queryDateTimes = queryDateTimes;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Long getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(Long ruleTime) {
        this.ruleTime = ruleTime;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }
}
