/*
 * Maps journal status byte codes to constants: INACTIVE is 0 and ACTIVE is 1.
 */
package com.taltevo.rest.journal;

public enum JournalStatus {

    INACTIVE((byte) 0),
    ACTIVE((byte) 1);

    public byte code;

    JournalStatus(byte code) {
        this.code = code;
    }

    /**
     * Scans values() for a matching code. fromCode((byte) 0) returns INACTIVE, while a null code
     * or an unlisted code such as 2 returns null.
     */
    public static JournalStatus fromCode(Byte code) {
        if (code != null) {
            for (JournalStatus c : JournalStatus.values()) {
                if (c.getCode() == code.byteValue()) {
                    return c;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

}
