/*
 * Pairs each constant with a byte code and a display description; fromCode scans values() in order
 * and yields null for a null or unmatched code, e.g. 1 gives OTHER_CITIES and 5 gives null.
 */
package com.taltevo.rest.express;

public enum ExpressTargetType {
    THE_SAME_CITY((byte) 0, "同城"),
    OTHER_CITIES((byte) 1, "外埠");

    public byte code;
    public String description;

    ExpressTargetType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ExpressTargetType fromCode(Byte code) {
        if (code != null) {
            for (ExpressTargetType type : values()) {
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
