/*
 * A launch pad layout: id, version code, background colour and the layout itself as a string.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class LaunchPadLayoutDTO {
    public Long id;

    /**
     * Long wrapper, so null when unset rather than 0.
     */
    public Long versionCode;

    public String bgColor;

    /**
     * Kept as unparsed text; the class does no JSON parsing or checking of it.
     */
    public String layoutJson;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getLayoutJson() {
        return layoutJson;
    }

    public void setLayoutJson(String layoutJson) {
        this.layoutJson = layoutJson;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
