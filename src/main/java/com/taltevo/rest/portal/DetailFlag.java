/*
 * Enum of the two detail flag values, NO as 0 and YES as 1.
 */
package com.taltevo.rest.portal;

public enum DetailFlag {
    NO((byte) 0), YES((byte) 1);
    public byte code;

    private DetailFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Unboxes and compares bytes, so a Byte holding 1 gives YES; null or any other value returns
     * null.
     */
    public static DetailFlag fromCode(Byte code) {
        if (code != null) {
            for (DetailFlag type : DetailFlag.values()) {
                if (type.code == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
