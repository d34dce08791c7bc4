/*
 * Groups a name, a description, a logo URL and a link URL as public String fields that also have
 * getters and setters. GetAppInfoRestResponse carries one of these as its response. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.appurl;

import com.taltevo.util.StringHelper;

/**
 * Where the app can be downloaded, for sharing it.
 */
public class AppUrlDTO {

    public String name;

    public String description;

    public String logoUrl;

    /**
     * Both URL fields are stored as given; nothing here checks that they are well formed.
     */
    public String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
