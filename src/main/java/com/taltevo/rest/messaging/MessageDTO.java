/*
 * Carries one message: the sender uid, the creation time, a body string with its bodyType string,
 * a list of MessageChannel entries and a string map of meta data. Every field is public with plain
 * accessors. toString renders the message through StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

public class MessageDTO {
    /**
     * MetaObjectType's comment places its code under the meta-object-type key of this map.
     */
    public Map<String, String> meta;

    public Long senderUid;

    @ItemType(MessageChannel.class)
    public List<MessageChannel> channels;

    /**
     * The body is a plain string; nothing here interprets it according to bodyType.
     */
    public String body;

    public String bodyType;

    /**
     * createTime is a boxed Long with no unit conversion here, and it may be null.
     */
    public Long createTime;

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public Map<String, String> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public List<MessageChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<MessageChannel> channels) {
        this.channels = channels;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
