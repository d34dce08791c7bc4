/*
 * Describes one notice attachment by name, content url and uri, icon url, size and id. It prints
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class EnterpriseNoticeAttachmentDTO {
    public String name;

    public String contentUrl;

    public String contentUri;

    public String iconUrl;

    /**
     * size is a boxed Integer, so it may be null, and no unit is given here.
     */
    public Integer size;

    public Long id;

    /**
     * There are no setters, so the public fields are written directly.
     */
    public String getName() {
        return name;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getSize() {
        return size;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
