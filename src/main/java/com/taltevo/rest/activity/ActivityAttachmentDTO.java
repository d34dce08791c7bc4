/*
 * Describes one file attached to an activity through public fields with getters and setters,
 * linked to its activity by activityId; ListActivityAttachmentsResponse returns lists of these.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;
import java.sql.Timestamp;

/**
 * An attachment of an activity.
 */
public class ActivityAttachmentDTO {

    public Long id;

    public Long activityId;

    public String name;

    /**
     * contentUri and contentUrl are separate fields, each set on its own; nothing here derives one
     * from the other.
     */
    public String contentUri;

    public String contentUrl;

    /**
     * A boxed Integer, so null means the size was not supplied.
     */
    public Integer fileSize;

    /**
     * A java.sql.Timestamp, so its text form depends on how StringHelper.toJsonString serializes
     * that type.
     */
    public Timestamp createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
