/*
 * Describes one meeting attachment: a display name, an icon, a size and two locations, contentUrl
 * and contentUri, kept as separate strings.
 */
package com.taltevo.rest.meeting;

import com.taltevo.util.StringHelper;

public class MeetingAttachmentDTO {
    public String contentIconUrl;

    public String contentName;

    /**
     * Boxed Integer: null when unset and no larger than Integer.MAX_VALUE; this class does not fix
     * its unit.
     */
    public Integer contentSize;

    /**
     * contentUrl and contentUri are independent fields; setting one never changes the other.
     */
    public String contentUrl;

    public String contentUri;

    public String getContentIconUrl() {
        return contentIconUrl;
    }

    public void setContentIconUrl(String contentIconUrl) {
        this.contentIconUrl = contentIconUrl;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public Integer getContentSize() {
        return contentSize;
    }

    public void setContentSize(Integer contentSize) {
        this.contentSize = contentSize;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object instead of using Object's
     * class-and-hash form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
