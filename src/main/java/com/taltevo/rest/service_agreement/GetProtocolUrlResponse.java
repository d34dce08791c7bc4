/*
 * Plain holder read through GetProtocolUrlRestResponse; both fields are public, so the setters are
 * optional, and either may stay null.
 */
package com.taltevo.rest.service_agreement;

import com.taltevo.util.StringHelper;

/**
 * The addresses of the service agreement and the privacy policy.
 */
public class GetProtocolUrlResponse {

    /**
     * Neither field is checked or defaulted; an unset link stays null.
     */
    public String serviceProtocolUrl;
    public String privacyProtocolUrl;

    public String getServiceProtocolUrl() {
        return serviceProtocolUrl;
    }

    public void setServiceProtocolUrl(String serviceProtocolUrl) {
        this.serviceProtocolUrl = serviceProtocolUrl;
    }

    public String getPrivacyProtocolUrl() {
        return privacyProtocolUrl;
    }

    public void setPrivacyProtocolUrl(String privacyProtocolUrl) {
        this.privacyProtocolUrl = privacyProtocolUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
