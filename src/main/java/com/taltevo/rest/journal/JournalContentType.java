/*
 * Maps journal content-type byte codes to constants. LINK, with code 1, is the only constant.
 */
package com.taltevo.rest.journal;

public enum JournalContentType {

    LINK((byte) 1);

    public byte code;

    JournalContentType(byte code) {
        this.code = code;
    }

    /**
     * fromCode((byte) 1) returns LINK. A null code, or any other code such as 2, returns null
     * rather than throwing.
     */
    public static JournalContentType fromCode(Byte code) {
        if (code != null) {
            for (JournalContentType c : JournalContentType.values()) {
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
