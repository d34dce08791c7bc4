/*
 * Gathers an activity's details, per-user counts and flags in public fields, most of which also
 * have a plain getter; only the enrolment, unchecked-in and unpaid counts have setters. Every
 * non-string field uses an object type (Integer, Long, Byte or BigDecimal), so a value left unset
 * stays null rather than zero and must be checked before unboxing.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * Activity as carried in REST payloads.
 */
public class ActivityDTO {

    public Integer enrollUserCount;
    public String subject;
    /**
     * Start, stop and signup-end times are kept as strings in whatever form they were given;
     * systemTime is the only time held as a number.
     */
    public String startTime;
    public String stopTime;
    public String location;
    public String posterUrl;
    public Long activityId;
    public String achievementType;
    public String achievementRichtextUrl;
    public String achievement;
    public Integer maxQuantity;
    public Byte confirmFlag;
    public Byte checkinFlag;
    public Byte userPayFlag;
    public String signupEndTime;
    public Long systemTime;
    public Byte chargeFlag;
    /**
     * BigDecimal keeps the charge price exact, so an amount such as 12.50 is not rounded the way a
     * double could round it.
     */
    public BigDecimal chargePrice;
    public Byte status;
    /**
     * The four per-user counters below sit beside enrollUserCount, and nothing in this class keeps
     * them consistent with one another or with it, so any sum or difference has to be worked out
     * by the caller.
     */
    public Integer unCheckinUserCount;
    public Integer unPayUserCount;
    public Integer checkinUserCount;
    public Integer payUserCount;
    public Long forumId;
    public Long postId;
    public Long categoryId;
    public Byte wechatSignup;
    public String guest;
    public String tag;
    public Byte processStatus;
    public Byte scope;
    public Byte officialFlag;

    public Integer getEnrollUserCount() {
        return enrollUserCount;
    }

    public String getSubject() {
        return subject;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getLocation() {
        return location;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public Long getActivityId() {
        return activityId;
    }

    public String getAchievementType() {
        return achievementType;
    }

    public String getAchievementRichtextUrl() {
        return achievementRichtextUrl;
    }

    public String getAchievement() {
        return achievement;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public Byte getConfirmFlag() {
        return confirmFlag;
    }

    public Byte getCheckinFlag() {
        return checkinFlag;
    }

    public Byte getUserPayFlag() {
        return userPayFlag;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public Long getSystemTime() {
        return systemTime;
    }

    public Byte getChargeFlag() {
        return chargeFlag;
    }

    public BigDecimal getChargePrice() {
        return chargePrice;
    }

    public Byte getStatus() {
        return status;
    }

    public Integer getUnCheckinUserCount() {
        return unCheckinUserCount;
    }

    public Integer getUnPayUserCount() {
        return unPayUserCount;
    }

    public Integer getCheckinUserCount() {
        return checkinUserCount;
    }

    public Integer getPayUserCount() {
        return payUserCount;
    }

    public Long getForumId() {
        return forumId;
    }

    public Long getPostId() {
        return postId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Byte getWechatSignup() {
        return wechatSignup;
    }

    public String getGuest() {
        return guest;
    }

    public String getTag() {
        return tag;
    }

    public Byte getProcessStatus() {
        return processStatus;
    }

    /**
     * Only these three counts have setters; every other field is assigned directly through its
     * public field.
     */
    public void setEnrollUserCount(Integer enrollUserCount) {
        this.enrollUserCount = enrollUserCount;
    }

    public void setUnCheckinUserCount(Integer unCheckinUserCount) {
        this.unCheckinUserCount = unCheckinUserCount;
    }

    public void setUnPayUserCount(Integer unPayUserCount) {
        this.unPayUserCount = unPayUserCount;
    }

    @Override
    public String toString() {
        // The text comes from StringHelper.toJsonString, so what a log line shows depends on how
        // that helper serializes this object's fields or getters.
        return StringHelper.toJsonString(this);
    }
}
