/*
 * Two-state flag that maps byte 0 to OFF and byte 1 to ON.
 */
package com.taltevo.rest.meeting;

public enum MeetingGeneralFlag {
    OFF((byte) 0), ON((byte) 1);

    public byte code;

    private MeetingGeneralFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Compares the unboxed byte against each constant, so fromCode((byte) 1) gives ON, while null
     * or any other value, such as 2, returns null.
     */
    public static MeetingGeneralFlag fromCode(Byte code) {
        if (code != null) {
            for (MeetingGeneralFlag param : MeetingGeneralFlag.values()) {
                if (code.byteValue() == param.getCode()) {
                    return param;
                }
            }
        }

        return null;
    }
}
