/*
 * Describes one stored Wi-Fi network of an owner: the record id, owner type and id, SSID, the user
 * who created it, the user who deleted it and its creation time. Every field is public with a
 * getter and setter, and toString renders the bean as JSON via StringHelper.
 */
package com.taltevo.rest.wifi;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class WifiSettingDTO {
    public Long id;

    public String ownerType;

    public Long ownerId;

    public String ssid;

    public Long creatorUid;

    /**
     * Boxed Long, so it is null when no deleter id is set.
     */
    public Long deleteUid;

    /**
     * java.sql.Timestamp, carrying nanosecond precision beyond java.util.Date.
     */
    public Timestamp createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Long getDeleteUid() {
        return deleteUid;
    }

    public void setDeleteUid(Long deleteUid) {
        this.deleteUid = deleteUid;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
