/*
 * Associates each transport mode with a byte code and a description; fromCode returns the constant
 * whose code matches, e.g. 0 yields LAND_CARRIAGE, and null for null or any other value.
 */
package com.taltevo.rest.express;

public enum ExpressWayType {
    LAND_CARRIAGE((byte) 0, "陆运"),
    AIR_TRANSPORTATION((byte) 1, "空运");

    public byte code;
    public String description;

    ExpressWayType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ExpressWayType fromCode(Byte code) {
        if (code != null) {
            for (ExpressWayType type : values()) {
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
