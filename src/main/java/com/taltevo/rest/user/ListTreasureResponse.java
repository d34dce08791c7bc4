/*
 * Two public strings with getters only and, unlike most beans here, no toString override.
 */
package com.taltevo.rest.user;

/**
 * The user's business entry: the URL of its page and the realm it belongs to.
 */
public class ListTreasureResponse {

    public String businessUrl;

    public String businessRealm;

    public String getBusinessUrl() {
        return businessUrl;
    }

    public String getBusinessRealm() {
        return businessRealm;
    }
}
