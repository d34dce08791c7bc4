/*
 * Carries the url and the duration of an audio message body, both as strings, and prints itself
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class AudioBody {

    private String url;
    /**
     * Duration is a plain string, so no unit or number format is enforced here.
     */
    private String duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
