/*
 * Describes one Bluetooth key as the server returns it: the door and owner it belongs to, the
 * lock's hardware id, the secret, and creation and expiry times in milliseconds. Only macCopy can
 * be changed after parsing, through setMacCopy. toString prints every field as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A Bluetooth key of the user: the door's lock (hardware id, driver) and the secret that opens it.
 */
public class AesUserKeyDTO {
    private Long id;
    private Long authId;
    private Long doorId;
    private String doorName;
    private String ownerName;
    private String hardwareId;
    private Byte keyType;
    private String secret;
    /**
     * The only field that can be set after parsing; the server-sent fields around it have getters
     * only.
     */
    private String macCopy;
    private Long createTimeMs;
    /**
     * Milliseconds, like createTimeMs; a Long, so it is null when absent.
     */
    private Long expireTimeMs;

    public Long getId() {
        return id;
    }

    public Long getAuthId() {
        return authId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public Byte getKeyType() {
        return keyType;
    }

    public String getSecret() {
        return secret;
    }

    public String getMacCopy() {
        return macCopy;
    }

    public void setMacCopy(String macCopy) {
        this.macCopy = macCopy;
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
