/*
 * Request holder for creating a launch pad layout. It carries a layout JSON string, a minimum and
 * a current version code, and an optional name, namespace and status byte. toString renders the
 * object as JSON through StringHelper.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateLaunchPadLayoutCommand {
    public String name;
    @NotNull
    public String layoutJson;
    @NotNull
    public Long minVersionCode;
    @NotNull
    public Long versionCode;
    public Integer namespaceId;
    /**
     * status has no annotation or code mapping here, so any byte or null is accepted.
     */
    public Byte status;

    public String getLayoutJson() {
        return layoutJson;
    }

    public Long getMinVersionCode() {
        return minVersionCode;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setLayoutJson(String layoutJson) {
        this.layoutJson = layoutJson;
    }

    public void setMinVersionCode(Long minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
