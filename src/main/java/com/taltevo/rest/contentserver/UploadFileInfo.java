/*
 * Records an uploaded file's uri, file name, url and size in public fields, with a getter and
 * setter for each.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.util.StringHelper;

/**
 * Upload file info as carried in REST payloads.
 */
public class UploadFileInfo {

    /**
     * Both uri and url are kept, and neither is derived from the other here, so each must be set
     * on its own.
     */
    public String uri;
    public String fileName;
    public String url;
    public Long size;

    public String getUri() {
        return uri;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public Long getSize() {
        return size;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
