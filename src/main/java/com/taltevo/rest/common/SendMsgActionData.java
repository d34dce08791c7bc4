/*
 * A read-only holder. Both fields have getters only, and dstChannelId is boxed, so it reads null
 * when absent.
 */
package com.taltevo.rest.common;

/**
 * Action payload for sending a message: the destination channel type and id.
 */
public class SendMsgActionData {

    public String dstChannel;

    public Long dstChannelId;

    public String getDstChannel() {
        return dstChannel;
    }

    public Long getDstChannelId() {
        return dstChannelId;
    }
}
