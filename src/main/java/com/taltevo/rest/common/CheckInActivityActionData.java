/*
 * Mutable bean with the ids a check-in code carries: the activity, its category, and the forum and
 * topic it sits under. It also holds a wechatSignup byte. Every field is public and boxed, so any
 * of them reads null when the payload omits it. toString renders the set through StringHelper.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data of the QR code a member shows to check in to an activity.
 */
public class CheckInActivityActionData {

    public Long activityId;

    public Long categoryId;

    public Long forumId;

    public Long topicId;

    /**
     * A Byte rather than a boolean, so it can also be left unset.
     */
    public Byte wechatSignup;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public Byte getWechatSignup() {
        return wechatSignup;
    }

    public void setWechatSignup(Byte wechatSignup) {
        this.wechatSignup = wechatSignup;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
