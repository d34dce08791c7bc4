/*
 * Holds five request values (camera id, keyword, owner id, owner type and status) in public fields
 * with plain getters and setters, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListCurrentVideoCommand {
    /**
     * Every field is a wrapper type with no default, so each stays null until it is set, either by
     * its setter or directly, since the fields are public.
     */
    public Long cameraId;
    public String keyWord;
    public Long ownerId;
    public Byte ownerType;
    public Byte status;

    public Long getCameraId() {
        return cameraId;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
