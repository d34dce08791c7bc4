/*
 * Maps detail-type byte codes to constants, and GUILD with code 1 is the only one.
 */
package com.taltevo.rest.messaging;

public enum DetailType {
    GUILD((byte)1);

    public byte code;

    private DetailType(byte code) {
        this.code = code;
    }

    /**
     * Compares against the unboxed byte: (byte)1 gives GUILD, while any other value or null gives
     * null.
     */
    public static DetailType fromCode(Byte code) {
        if(code != null) {
            for(DetailType v : DetailType.values()) {
                if(code == v.getCode()) {
                    return v;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }
}
