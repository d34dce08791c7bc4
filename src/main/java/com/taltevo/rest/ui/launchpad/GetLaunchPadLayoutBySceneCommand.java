/*
 * Holds a scene token, a version code and a name as public fields, each with a setter, and prints
 * itself through StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.launchpad;

import com.taltevo.util.StringHelper;

public class GetLaunchPadLayoutBySceneCommand {
    public String sceneToken;

    public Long versionCode;

    public String name;

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
