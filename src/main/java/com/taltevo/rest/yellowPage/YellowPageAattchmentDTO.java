/*
 * Single-field holder for a content url; YellowPageDTO keeps a list of these and names this class
 * in its ItemType annotation.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * A picture attached to a yellow page, by its url.
 */
public class YellowPageAattchmentDTO {

    public String contentUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
