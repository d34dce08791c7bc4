/*
 * Scene as a token and a type string, public fields with getters only; SceneType.fromCode maps the
 * type string to a constant.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class SceneDTO {
    public String sceneToken;

    public String sceneType;

    public String getSceneToken() {
        return sceneToken;
    }

    public String getSceneType() {
        return sceneType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
