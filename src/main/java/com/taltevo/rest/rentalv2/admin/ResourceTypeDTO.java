/*
 * Carries one resource type: its id, display name, an identify string, an icon given as both a uri
 * and a url, three byte settings and the namespace it belongs to. Every field is a boxed type, so
 * any of them can be null while unset. The text form comes from StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class ResourceTypeDTO {
    public Long id;
    public String name;
    public String identify;
    public String iconUri;
    public String iconUrl;

    /**
     * The raw byte is not checked here; if it is read through ResourceTypeStatus.fromCode, any
     * value other than 2 or 0 gives null rather than an error.
     */
    public Byte status;
    public Byte pageType;
    public Byte payMode;

    public Integer namespaceId;

    public String getIconUri() {
        return iconUri;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getPageType() {
        return pageType;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public Byte getStatus() {
        return status;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageType(Byte pageType) {
        this.pageType = pageType;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
