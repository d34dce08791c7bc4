/*
 * Carries two string tokens, one naming the news item and one the scene, as public fields with
 * accessors.
 */
package com.taltevo.rest.ui.news;

import com.taltevo.util.StringHelper;

/**
 * Toggles the current user's like of a news item in the current scene.
 */
public class SetNewsLikeFlagBySceneCommand {

    /**
     * Opaque token string; this class does not parse or check it.
     */
    public String newsToken;
    public String sceneToken;

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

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
