/*
 * Describes one exported row: the post and activity ids, the forum id, a subject, an enrollment
 * count and a creation time already formatted as text. Each field is public and also has a getter
 * and setter that touch the same value, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

public class ExportActivityDTO {
    public Long postId;
    
    public Long activityId;
    
    public Long forumId;
    
    public String subject;
    
    /**
     * Boxed, so it may be null when nothing has set it; readers should not treat null as zero.
     */
    public Integer enrollUserCount;
    
    /**
     * Stored as ready-made text rather than a timestamp, so whoever fills this object decides the
     * format.
     */
    public String createTimeText;

    
    public Long getActivityId() {
        return activityId;
    }

    public String getCreateTimeText() {
        return createTimeText;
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

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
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
