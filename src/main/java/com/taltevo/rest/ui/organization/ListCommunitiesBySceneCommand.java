/*
 * Wraps a single public scene token string with a getter, a setter and a toString through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.organization;

import com.taltevo.util.StringHelper;

/**
 * Asks for the communities of the current scene.
 */
public class ListCommunitiesBySceneCommand {

    /**
     * May be null; nothing here checks it.
     */
    public String sceneToken;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
