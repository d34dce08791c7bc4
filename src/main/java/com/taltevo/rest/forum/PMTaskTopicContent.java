/*
 * Embedded JSON shape for a repair topic with two strings, location and content. It has getters
 * only, so values are set by field write, and toString emits them as JSON.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Embedded JSON of a property repair topic: where and what.
 */
public class PMTaskTopicContent {

    public String serviceLocation;
    public String serviceContent;

    public String getServiceLocation() {
        return serviceLocation;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
