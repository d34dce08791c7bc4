/*
 * Carries the changes for one launch pad layout, found by its id: a new name, version bounds, a
 * status, and the layout itself as raw JSON text.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateLaunchPadLayoutCommand {
    /**
     * Only the id is annotated, so validation passes with every other field null.
     */
    @NotNull
    public Long id;

    public String name;

    public Long minVersionCode;

    public Long versionCode;

    /**
     * Stored as a raw Byte. LaunchPadLayoutStatus.fromCode accepts exactly this type and returns
     * null for null or for any code outside 0 to 2.
     */
    public Byte status;

    /**
     * Kept as unparsed JSON text; this class never reads its contents.
     */
    public String layoutJson;
    
    public Integer namespaceId;

    public Long getId() {
        return id;
    }

    public String getLayoutJson() {
        return layoutJson;
    }

    public Long getMinVersionCode() {
        return minVersionCode;
    }

    public String getName() {
        return name;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
