/*
 * Maps the byte codes 1 and 2 to the NORMAL and BOTTOM positions and back.
 */
package com.taltevo.rest.me_menu;

public enum PositionFlag {

    NORMAL((byte) 1),
    BOTTOM((byte) 2);

    public byte code;

    private PositionFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Scans both constants and compares unboxed bytes, so fromCode((byte) 2) gives BOTTOM, while
     * null or an unmatched code such as 3 gives null instead of throwing.
     */
    public static PositionFlag fromCode(Byte code) {
        if (code != null) {
            for (PositionFlag param : PositionFlag.values()) {
                if (param.getCode() == code.byteValue()) {
                    return param;
                }
            }
        }
        return null;
    }

}
