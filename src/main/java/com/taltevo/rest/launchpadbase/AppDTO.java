/*
 * Describes one app entry: item and app ids, display name and icon, a client handler type, module
 * id, router string, access control type, entry id and item width. Every field is a public
 * nullable wrapper with matching accessors, and the class neither validates nor defaults any of
 * them; toString renders the whole entry as JSON.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class AppDTO {
    /**
     * itemId and appId are separate values; nothing here requires either to be set.
     */
    public Long itemId;

    public Long appId;

    public String name;

    public String iconUrl;

    /**
     * Byte code held as sent; no enum is applied to it in this class.
     */
    public Byte clientHandlerType;

    public Long moduleId;

    public String router;

    /**
     * Byte code, nullable and unchecked here.
     */
    public Byte accessControlType;

    public Long entryId;

    /**
     * Integer width; null when unset rather than 0, and no bound is enforced.
     */
    public Integer itemWidth;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public Integer getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
