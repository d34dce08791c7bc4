/*
 * Describes one password key of a door as the server sends it, together with the door, the owner
 * and the lock's hardware id. The code state, the old and new codes and the validity window have
 * setters, so they can be updated on the phone after parsing. The identity fields stay read-only.
 * toString prints every field as JSON, the secret included.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * A password key of a door: its codes, their state and validity.
 */
public class DoorAuthDTO {
    private Long id;
    private Long doorId;
    private String doorName;
    private String ownerName;
    private String hardwareId;
    /**
     * Byte code of the key kind; boxed, so it is null when absent.
     */
    private Byte authType;
    private Byte keyType;
    private String secret;
    /**
     * status and codeStatus are separate byte codes, and each has its own setter.
     */
    private Byte status;
    private Byte codeStatus;
    /**
     * Both the old and the new code are held at once, and each can be replaced on its own.
     */
    private String oldCode;
    private String newCode;
    /**
     * validFromMs and validEndMs bound the validity window in milliseconds; either one may be
     * null.
     */
    private Long validFromMs;
    private Long validEndMs;

    public Long getId() {
        return id;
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

    public Byte getAuthType() {
        return authType;
    }

    public Byte getKeyType() {
        return keyType;
    }

    public String getSecret() {
        return secret;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(Byte codeStatus) {
        this.codeStatus = codeStatus;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
