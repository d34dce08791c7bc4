/*
 * Request for the contents of a catalog, narrowed by a content id and optional keywords; values go
 * in through setters and are read as public fields.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

public class ListFileContentCommand {
    public Long catalogId;

    public Long contentId;

    public String keywords;

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
