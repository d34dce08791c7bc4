/*
 * Names one request within one scene by two string tokens. The fields are public and also have
 * getters and setters, so they can be set either way. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Asks for the log and flow of an approval request in the current scene.
 */
public class ListApprovalLogAndFlowOfRequestBySceneCommand {

    public String sceneToken;
    public String requestToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
