/*
 * Parameters for rejecting one approval request within a scene: the scene token, the request token
 * and a free-text reason. All three are plain strings with no validation annotations, so any of
 * them may arrive null.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

public class RejectApprovalRequestBySceneCommand {
    public String sceneToken;

    public String reason;

    public String requestToken;

    public String getReason() {
        return reason;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
