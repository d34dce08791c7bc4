/*
 * Holds the ids and text that identify an activity as a banner's target: activity, category, forum
 * and post ids, plus a name and subject. Every field is a nullable wrapper or String, with no
 * validation, so any subset may be filled. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.banner.targetdata;

import com.taltevo.util.StringHelper;

public class BannerActivityTargetData {

    /**
     * Long wrappers here and below allow a missing id to stay null rather than defaulting to 0.
     */
    public Long activityId;

    public Long categoryId;

    public Long forumId;

    public String name;

    public Long postId;

    public String subject;

    public BannerActivityTargetData() {
    }

    public Long getActivityId() {
        return activityId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getForumId() {
        return forumId;
    }

    public String getName() {
        return name;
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

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns the StringHelper JSON text, which is useful when logging or storing the target
     * description.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
