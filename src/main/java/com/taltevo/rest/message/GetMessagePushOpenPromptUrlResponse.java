/*
 * Holds a single url string for a reply and renders itself through StringHelper.toJsonString when
 * printed.
 */
package com.taltevo.rest.message;

import com.taltevo.util.StringHelper;

public class GetMessagePushOpenPromptUrlResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
