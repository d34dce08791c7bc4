/*
 * Carries one row of activity statistics: forum, post and activity ids, a subject, a creation time
 * and an enrolled user count. It only holds values; every field is public and has a getter and
 * setter, and toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class StatisticsActivityDTO {
    public Long forumId;
    public Long postId;
    public Long activityId;
    public String subject;
    public Long createTime;
    /**
     * The count is a boxed Integer, so an unset count reads as null, not zero, and callers adding
     * counts must check for null first.
     */
    public Integer enrollUserCount;

    public Long getActivityId() {
        return activityId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getEnrollUserCount() {
        return enrollUserCount;
    }

    public Long getForumId() {
        return forumId;
    }

    public Long getPostId() {
        return postId;
    }

    public String getSubject() {
        return subject;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEnrollUserCount(Integer enrollUserCount) {
        this.enrollUserCount = enrollUserCount;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
