/*
 * Maps a nullable byte code to one of two visibility constants, returning null for a null code or
 * any code with no matching constant.
 */
package com.taltevo.rest.express;

public enum ExpressShowType {
    HIDDEN((byte) 0),
    SHOW((byte) 1);

    public byte code;

    ExpressShowType(byte code) {
        this.code = code;
    }

    public static ExpressShowType fromCode(Byte code) {
        if (code != null) {
            for (ExpressShowType type : values()) {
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
}
