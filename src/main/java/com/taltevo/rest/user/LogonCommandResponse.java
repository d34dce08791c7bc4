/*
 * Holds what a sign-on returns, which the caller reads back from LogonRestResponse.response.
 * Fields are public and have matching accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Reply payload of a sign-in: the user's id, the token later requests carry, the content server
 * uploads go to, and the message access points.
 */
public class LogonCommandResponse {

    public Long uid;
    public String loginToken;
    public String contentServer;
    public List<String> accessPoints;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getAccessPoints and toString.
     */
    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    @Override
    public String toString() {
        // Hands the whole object, list included, to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
