/*
 * One-value flag enum in which SUPPORT has code 1. fromCode loops over values() comparing with
 * code.byteValue(), so Byte 1 returns SUPPORT, while null or any other byte, such as 0, returns
 * null.
 */
package com.taltevo.rest.forum;

/**
 * Interact flag values, each tied to the code used on the wire.
 */
public enum InteractFlag {

    SUPPORT((byte)1);

    public byte code;

    private InteractFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static InteractFlag fromCode(Byte code) {
        if (code != null) {
            for (InteractFlag type : InteractFlag.values()) {
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
