/*
 * Request for a launch pad layout by name, an optional version code, a namespace and a scene. A
 * missing scene resolves to the default scene code, and toString renders the request as JSON.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>Get launch pad layout request definition</p>
 */
public class GetLaunchPadLayoutByVersionCodeCommand {
    @NotNull
    public String name;
    
    public Long versionCode;

    /**
     * 表示哪个域空间
     */
    @NotNull
    public Integer namespaceId;

    /**
     * Scene type; when not set, {@link #getCurrentSceneType()} falls back to the default scene
     */
    public String sceneType;

    /**
     * Use this instead of getSceneType, which can return null. Only null falls back to
     * SceneType.DEFAULT's code; an empty string is returned unchanged.
     */
    public String getCurrentSceneType(){
        if(null == sceneType) return SceneType.DEFAULT.getCode();
        return sceneType;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getSceneType() {
        return sceneType;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
