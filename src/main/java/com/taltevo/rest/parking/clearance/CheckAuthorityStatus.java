/*
 * Names the two outcomes of an authority check and maps a byte code back to its constant.
 */
package com.taltevo.rest.parking.clearance;

public enum CheckAuthorityStatus {
    SUCCESS((byte) 1), FAILURE((byte) 0);

    public Byte code;

    private CheckAuthorityStatus(Byte code) {
        this.code = code;
    }

    /**
     * Searches the constants one by one, comparing with Byte.equals, so values match rather than
     * object identity. For example, fromCode((byte) 1) gives SUCCESS, while fromCode((byte) 5) or
     * fromCode(null) gives null.
     */
    public static CheckAuthorityStatus fromCode(Byte code) {
        CheckAuthorityStatus[] values = CheckAuthorityStatus.values();
        for (CheckAuthorityStatus type : values) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
