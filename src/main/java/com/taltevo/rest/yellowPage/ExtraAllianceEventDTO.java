/*
 * Read-only view of an alliance event with a topic, content text and a numeric creation time;
 * there are no setters, so values are written through the public fields.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ExtraAllianceEventDTO {
    public String topic;
    public String content;
    public Long createTime;

    public String getTopic() {
        return topic;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
