/*
 * Holds the category, activity, forum and topic ids plus a wechatSignup byte as public fields with
 * bean accessors, and delegates toString to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ActivityQRCodeDTO {
    /**
     * Every id here is a boxed Long, so an unset id stays null and callers must check it before
     * unboxing.
     */
    public Long categoryId;
    public Long activityId;
    public Long forumId;
    public Long topicId;
    /**
     * As a boxed Byte this can be null when unset, which is separate from any numeric value it
     * might hold.
     */
    public Byte wechatSignup;

    public Long getActivityId() {
        return activityId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getForumId() {
        return forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public Byte getWechatSignup() {
        return wechatSignup;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public void setWechatSignup(Byte wechatSignup) {
        this.wechatSignup = wechatSignup;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
