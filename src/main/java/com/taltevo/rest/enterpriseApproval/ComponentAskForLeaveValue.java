/*
 * Holds a leave request's values: the rest type by id and name, start and end times as text, an
 * edit flag, a time unit, and the duration in several forms. Every field is a plain value with a
 * getter and setter and no cross-checks. As a result the numeric duration, its display text and
 * the minute count can disagree unless the caller keeps them consistent. toString serializes the
 * whole object to JSON through StringHelper.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * <p>
 *     请假对象
 * </p>
 */
public class ComponentAskForLeaveValue {
    /**
     * restId and restName are set independently; nothing here ties the name to the id.
     */
    public Long restId;
    public String restName;
    /**
     * Start and end are raw strings, so this class neither parses them nor checks that start comes
     * before end.
     */
    public String startTime;
    public String endTime;
    public Byte customEditFlag;                  // 是否允许更改 0:允许更改 1:不允许修改
    /**
     * A free-form String rather than an enum, so any unit text is accepted.
     */
    public String timeUnit;                    // 最小时间单位：DAY .HOUR H/D 一天多少小时    （控制开始结束时间的显示格式）
    /**
     * A Double, so fractional amounts fit; being boxed, it can also be null.
     */
    public Double duration;                    // 时长的数字、换算过 2.5h/1.5d
    public String durationDisplay;             // 时长带单位 1天2小时5分钟
    public Long durationInMinute;              // 包进去的分钟后台用
    public String durationInMinuteDisplay;     // 包进去的分钟后台用 2100分钟（35h）

    /**
     * This is the only constructor, so every field starts null until a setter assigns it.
     */
    public ComponentAskForLeaveValue() {
    }

    public Byte getCustomEditFlag() {
        return customEditFlag;
    }

    public Double getDuration() {
        return duration;
    }

    public String getDurationDisplay() {
        return durationDisplay;
    }

    public Long getDurationInMinute() {
        return durationInMinute;
    }

    public String getDurationInMinuteDisplay() {
        return durationInMinuteDisplay;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getRestId() {
        return restId;
    }

    public String getRestName() {
        return restName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setCustomEditFlag(Byte customEditFlag) {
        this.customEditFlag = customEditFlag;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setDurationDisplay(String durationDisplay) {
        this.durationDisplay = durationDisplay;
    }

    public void setDurationInMinute(Long durationInMinute) {
        this.durationInMinute = durationInMinute;
    }

    public void setDurationInMinuteDisplay(String durationInMinuteDisplay) {
        this.durationInMinuteDisplay = durationInMinuteDisplay;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRestId(Long restId) {
        this.restId = restId;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
