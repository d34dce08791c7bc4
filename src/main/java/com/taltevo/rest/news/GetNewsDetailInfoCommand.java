/*
 * Carries two string tokens, one for the news item and one for the scene. It prints through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

/**
 * Asks for one news item by its token in the current scene.
 */
public class GetNewsDetailInfoCommand {

    public String newsToken;
    /**
     * Both tokens are stored exactly as given; nothing here checks them for null or empty values.
     */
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
