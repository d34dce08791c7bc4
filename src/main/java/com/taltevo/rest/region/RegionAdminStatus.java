/*
 * Ties a region's administrative status to a byte code read through getCode; ACTIVE is the only
 * constant.
 */
package com.taltevo.rest.region;

/**
 * Administrative status of a region; only active regions are offered to users.
 */
public enum RegionAdminStatus {
    ACTIVE((byte) 2);

    public byte code;

    RegionAdminStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }
}
