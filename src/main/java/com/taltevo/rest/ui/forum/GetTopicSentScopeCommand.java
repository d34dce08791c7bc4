/*
 * Two public string fields, set through the setters or directly, and rendered by
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the get topic sent scopes call.
 */
public class GetTopicSentScopeCommand {

    public String sceneToken;
    /**
     * Plain text; this class accepts any value, including null.
     */
    public String scopeType;

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
