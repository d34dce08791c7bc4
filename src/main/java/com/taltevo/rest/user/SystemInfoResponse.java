/*
 * Holds server addresses, the access point list and two agreement version numbers; each field is
 * public and has a getter and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Reply payload of the system info call: the content and pay servers, the message access points
 * and the current service and privacy agreement versions.
 */
public class SystemInfoResponse {

    public String contentServer;
    public String securityPayServer;
    /**
     * The setter keeps the caller's list rather than copying it, so later changes to that list
     * show here.
     */
    public List<String> accessPoints;
    /**
     * The version Integers may be null. Compare them with equals or after a null check, since ==
     * between two Integer objects is only dependable for values from -128 to 127.
     */
    public Integer serviceProtocolVersion;
    public Integer privacyProtocolVersion;

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public String getSecurityPayServer() {
        return securityPayServer;
    }

    public void setSecurityPayServer(String securityPayServer) {
        this.securityPayServer = securityPayServer;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public Integer getServiceProtocolVersion() {
        return serviceProtocolVersion;
    }

    public void setServiceProtocolVersion(Integer serviceProtocolVersion) {
        this.serviceProtocolVersion = serviceProtocolVersion;
    }

    public Integer getPrivacyProtocolVersion() {
        return privacyProtocolVersion;
    }

    public void setPrivacyProtocolVersion(Integer privacyProtocolVersion) {
        this.privacyProtocolVersion = privacyProtocolVersion;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
