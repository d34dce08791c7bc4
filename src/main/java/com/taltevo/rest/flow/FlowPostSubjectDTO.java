/*
 * Title and content of a flow post subject; both are read by getters and assigned directly, and
 * toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * Flow post subject as carried in REST payloads.
 */
public class FlowPostSubjectDTO {

    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
