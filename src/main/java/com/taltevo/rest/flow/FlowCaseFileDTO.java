/*
 * Plain holder for an attached file's name, size, url and uri, with a getter and setter for each
 * and toString through StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * A file attached to a flow case: name, size in bytes, url and uri.
 */
public class FlowCaseFileDTO {

    public String fileName;
    /**
     * fileSize is a boxed Long, so an unknown size can be null and must be checked before
     * unboxing.
     */
    public Long fileSize;
    /**
     * url and uri are kept as two separate strings; nothing in this class derives one from the
     * other.
     */
    public String url;
    public String uri;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
