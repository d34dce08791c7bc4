/*
 * Describes one attachment by the field it belongs to, its contentType, its contentUri and its
 * fileName.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * A file or image attached to one field of a custom request.
 */
public class RequestAttachmentsDTO {
    /**
     * Links the attachment to a field by name only; no reference to the field object is held.
     */
    public String targetFieldName;
    public String contentType;
    /**
     * contentUri and fileName are separate strings; nothing here ties one to the other or checks
     * that either is set.
     */
    public String contentUri;
    public String fileName;

    public String getTargetFieldName() {
        return targetFieldName;
    }

    public void setTargetFieldName(String targetFieldName) {
        this.targetFieldName = targetFieldName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
