/*
 * Carries a channel's type code and token as a serializable bean. It offers a no-argument
 * constructor plus one that sets both fields without any checks.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class MessageChannel implements Serializable {

    /**
     * Stored as plain text. ChannelType.fromCode turns it into USER or GROUP regardless of case,
     * and gives null for any other value.
     */
    public String channelType;

    public String channelToken;

    public MessageChannel() {
        
    }

    public String getChannelToken() {
        return channelToken;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public MessageChannel(String channelType, String channelToken) {
        this.channelType = channelType;
        this.channelToken = channelToken;
    }
}
