/*
 * Holds a receiver IP and two integer ports, receiverPort and udpPort, in public fields with plain
 * getters and setters, and toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class WeigenReceiverDTO {
    public String receiverIp;
    /**
     * Both ports are nullable Integers, and nothing here checks their range.
     */
    public Integer receiverPort;
    public Integer udpPort;

    public String getReceiverIp() {
        return receiverIp;
    }

    public Integer getReceiverPort() {
        return receiverPort;
    }

    public Integer getUdpPort() {
        return udpPort;
    }

    public void setReceiverIp(String receiverIp) {
        this.receiverIp = receiverIp;
    }

    public void setReceiverPort(Integer receiverPort) {
        this.receiverPort = receiverPort;
    }

    public void setUdpPort(Integer udpPort) {
        this.udpPort = udpPort;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
