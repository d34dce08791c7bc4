/*
 * Holds one QR key from the server: the door it opens with that door's display name and type byte,
 * the driver and key text behind the code, an encrypted form of the key, and creation and expiry
 * times in milliseconds. Every field has only a getter. toString prints them as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A QR key of a door: what the code holds and how long it is valid.
 */
public class DoorAccessQRKeyDTO {
    private Long id;
    private Long parentId;
    private String doorName;
    private String doorDisplayName;
    /**
     * Byte code for the kind of door; boxed, so it is null when absent.
     */
    private Byte doorType;
    private String qrDriver;
    private String qrKey;
    private String encryptedKey;
    private Long createTimeMs;
    /**
     * Milliseconds, like createTimeMs; null when the server leaves it out.
     */
    private Long expireTimeMs;

    public Long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getDoorDisplayName() {
        return doorDisplayName;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public String getQrDriver() {
        return qrDriver;
    }

    public String getQrKey() {
        return qrKey;
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }

    public Long getCreateTimeMs() {
        return createTimeMs;
    }

    public Long getExpireTimeMs() {
        return expireTimeMs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
