/*
 * Holds four attachment values with plain accessors and a StringHelper.toJsonString view.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * A file attached to a task: its content uri, its download url, its file name and size.
 */
public class GeneralTaskFileValue {
    public String uri;
    public String url;
    /**
     * Unlike GeneralTaskImageValue, the name is called fileName here and a size is added. Code
     * that handles both kinds must use each type's own getters.
     */
    public String fileName;
    /**
     * This is a boxed Long, so the size can be null.
     */
    public Long fileSize;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
