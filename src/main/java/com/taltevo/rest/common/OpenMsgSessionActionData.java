/*
 * A read-only holder for a channel pair and a sender. The channel types are strings, while the ids
 * and the sender uid are boxed Longs that read null when absent. There are no setters.
 */
package com.taltevo.rest.common;

/**
 * Action payload for opening a message session: the destination and source channels (type and
 * id) and the sender.
 */
public class OpenMsgSessionActionData {

    /**
     * These two fields match dstChannel and dstChannelId in SendMsgActionData.
     */
    public String dstChannel;
    public Long dstChannelId;
    public String srcChannel;
    public Long srcChannelId;
    public Long senderUid;

    public String getDstChannel() {
        return dstChannel;
    }

    public Long getDstChannelId() {
        return dstChannelId;
    }

    public String getSrcChannel() {
        return srcChannel;
    }

    public Long getSrcChannelId() {
        return srcChannelId;
    }

    public Long getSenderUid() {
        return senderUid;
    }
}
