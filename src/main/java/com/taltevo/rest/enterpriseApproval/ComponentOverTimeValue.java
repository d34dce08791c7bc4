/*
 * Holds an overtime entry: start and end times as text, an edit flag, and the duration as a
 * number, as display text and as minutes. Unlike the leave value, it has no rest type and no time
 * unit. toString emits JSON through StringHelper. The display field and its accessors are spelled
 * durationDisPlay, while durationInMinuteDisplay uses a lowercase p, so name-based binding must
 * match each spelling exactly.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * <p>
 *     加班对象
 * </p>
 */
public class ComponentOverTimeValue {
    /**
     * Raw strings with no parsing or ordering check between start and end.
     */
    public String startTime;
    public String endTime;
    public Byte customEditFlag;        // 是否允许更改 0:允许更改 1:不允许修改
    public Double duration;            // 时长的数字、换算过 2.5h/1.5d
    public String durationDisPlay;     // 时长带单位 1天2小时5分钟
    public Long durationInMinute;      // 包进去的分钟后台用
    public String durationInMinuteDisplay;

    /**
     * This is the only constructor, so all fields start null.
     */
    public ComponentOverTimeValue() {
    }

    public Byte getCustomEditFlag() {
        return customEditFlag;
    }

    public Double getDuration() {
        return duration;
    }

    public String getDurationDisPlay() {
        return durationDisPlay;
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

    public String getStartTime() {
        return startTime;
    }

    public void setCustomEditFlag(Byte customEditFlag) {
        this.customEditFlag = customEditFlag;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setDurationDisPlay(String durationDisPlay) {
        this.durationDisPlay = durationDisPlay;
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
