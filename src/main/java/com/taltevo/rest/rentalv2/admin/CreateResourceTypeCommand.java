/*
 * Collects what an admin sends to create a resource type: a name, an icon URI, a namespace id, and
 * byte-coded pay mode, page type and status. Every field is a public nullable wrapper, so an unset
 * value stays null rather than defaulting to zero. toString renders the whole command as JSON
 * through StringHelper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

/**
 * <p>资源类型新增参数</p>
 */
public class CreateResourceTypeCommand {

    public String name;

    public String iconUri;

    public Integer namespaceId;

    public Byte payMode;
    
    public Byte pageType;
    
    public Byte status;

    public String getIconUri() {
        return iconUri;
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

    /**
     * Makes a logged command show its field values as JSON instead of the default class name and
     * hash code.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
