/*
 * Holds the display data of a link: title, cover URI, an abstract, a content type, and content
 * held both as content and as richContent. All six are nullable strings set independently, and
 * toString renders them as JSON.
 */
package com.taltevo.rest.link;

import com.taltevo.util.StringHelper;

public class LinkDTO {
    public String contentAbstract;

    /**
     * Free-form string with no enumeration of content types enforced here. Nothing keeps content
     * and richContent in step with it or with each other.
     */
    public String contentType;

    public String richContent;

    public String content;

    public String title;

    public String coverUri;

    public String getContentAbstract() {
        return contentAbstract;
    }

    public void setContentAbstract(String contentAbstract) {
        this.contentAbstract = contentAbstract;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getRichContent() {
        return richContent;
    }

    public void setRichContent(String richContent) {
        this.richContent = richContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
