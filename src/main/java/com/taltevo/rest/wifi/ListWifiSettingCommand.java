/*
 * Carries the owner id, owner type and page anchor as public fields. pageAnchor has only a setter,
 * and every field stays null until assigned.
 */
package com.taltevo.rest.wifi;

/**
 * Command of /wifi/listWifiSetting: the owner whose Wi-Fi networks are listed, and the page anchor.
 */
public class ListWifiSettingCommand {

    public Long ownerId;

    public String ownerType;

    /**
     * Boxed Long, so an anchor that was never set is null rather than zero.
     */
    public Long pageAnchor;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
