/*
 * Carries the device identifier, namespaceId and pusherIdentify for the system info call; the
 * reply arrives as a SystemInfoResponse inside SystemInfoRestResponse.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Asks for the system info of this device and namespace.
 */
public class SystemInfoCommand {

    public String deviceIdentifier;
    /**
     * Boxed, so it may be null.
     */
    public Integer namespaceId;
    /**
     * Spelled pusherIdentify, and the accessors follow that spelling, so keep them in step if it
     * is renamed.
     */
    public String pusherIdentify;

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
