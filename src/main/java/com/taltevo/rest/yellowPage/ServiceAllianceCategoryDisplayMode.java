/*
 * Maps each display mode to its byte code and back; fromCode scans values() in declaration order,
 * so a lookup costs at most three comparisons.
 */
package com.taltevo.rest.yellowPage;

/**
 * How a service category shows its services: a plain list, posters, or posters with an apply button.
 */
public enum ServiceAllianceCategoryDisplayMode {
    LIST((byte) 1),
    IMAGE((byte) 2),
    IMAGE_APPLY((byte) 3);

    private byte code;

    ServiceAllianceCategoryDisplayMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ServiceAllianceCategoryDisplayMode fromCode(byte code) {
        for (ServiceAllianceCategoryDisplayMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        // An unknown code such as 0 or 4 yields null rather than an exception, so callers must
        // check the result before using it.
        return null;
    }
}
