/*
 * Collects device messages into one list together with an anchor value, and toString renders the
 * whole page as JSON.
 */
package com.taltevo.rest.messaging;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 *     <li>anchor：下一次刷新传的值，作为sk的值</li>
 *     <li>messages：消息体</li>
 * </ul>
 */
public class DeviceMessages {
    
    public Long anchor;
    
    @ItemType(DeviceMessage.class)
    public List<DeviceMessage> messages;

    /**
     * Starts with an empty list so add works on a fresh object. add relies on messages being
     * non-null, which holds until setMessages replaces the list.
     */
    public DeviceMessages () {
        this.messages = new ArrayList<>();
    }

    public void add(DeviceMessage deviceMessage) {
        this.messages.add(deviceMessage);
    }

    public Long getAnchor() {
        return anchor;
    }

    public List<DeviceMessage> getMessages() {
        return messages;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public void setMessages(List<DeviceMessage> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
