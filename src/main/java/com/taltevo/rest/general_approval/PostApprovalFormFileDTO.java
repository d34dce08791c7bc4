/*
 * One attached file of an approval form, given as a uri and a display file name. Both are plain
 * strings with getters and setters, and toString renders JSON through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Post approval form file as carried in REST payloads.
 */
public class PostApprovalFormFileDTO {

    public String uri;
    public String fileName;

    public String getUri() {
        return uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
