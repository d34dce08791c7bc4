/*
 * Command bean for submitting feedback: a byte feedback type, a target given by byte type, Long id
 * and a free-form parameter string, a Long content category, and the subject, content and contact
 * text. All fields are public, boxed and settable, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class FeedbackCommand {

    public Byte feedbackType;

    /**
     * Here the target type is a nullable Byte, whereas AddUserFavoriteCommand uses a string.
     */
    public Byte targetType;

    public Long targetId;

    /**
     * Extra target detail kept as one opaque string; nothing here parses it.
     */
    public String targetParam;

    public Long contentCategory;

    public String subject;

    public String content;

    /**
     * Contact text is stored as entered; no format is enforced.
     */
    public String contact;

    public Byte getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Byte feedbackType) {
        this.feedbackType = feedbackType;
    }

    public Byte getTargetType() {
        return targetType;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetParam() {
        return targetParam;
    }

    public void setTargetParam(String targetParam) {
        this.targetParam = targetParam;
    }

    public Long getContentCategory() {
        return contentCategory;
    }

    public void setContentCategory(Long contentCategory) {
        this.contentCategory = contentCategory;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
