/*
 * Describes one day in a month listing, with every field a nullable wrapper that is set
 * independently. The setters do not cross-check one field against another.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One day of a month view: its date, exception status and the time rule of the day.
 */
public class MonthDayStatusDTO {
    /**
     * The date is held as a Long, with its unit and epoch left to the code that fills it.
     */
    private Long punchDate;
    /**
     * The exception status is a byte code.
     */
    private Byte exceptionStatus;
    /**
     * ruleType, timeRuleId and timeRuleName are three separate fields that the class does not keep
     * consistent. A day can carry a type with no id or name, or the reverse.
     */
    private Byte ruleType;
    private Long timeRuleId;
    private String timeRuleName;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Byte getExceptionStatus() {
        return exceptionStatus;
    }

    public void setExceptionStatus(Byte exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public Byte getRuleType() {
        return ruleType;
    }

    public void setRuleType(Byte ruleType) {
        this.ruleType = ruleType;
    }

    public Long getTimeRuleId() {
        return timeRuleId;
    }

    public void setTimeRuleId(Long timeRuleId) {
        this.timeRuleId = timeRuleId;
    }

    public String getTimeRuleName() {
        return timeRuleName;
    }

    public void setTimeRuleName(String timeRuleName) {
        this.timeRuleName = timeRuleName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
