/*
 * Enum with one constant, ENTERPRISE, carrying byte code 1 and looked up by fromCode.
 */
package com.taltevo.rest.organization;

public enum ManageType {
    ENTERPRISE((byte)1);

    private byte code;

    ManageType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for null or unmatched codes: 1 gives ENTERPRISE, 2 gives null.
     */
    public static ManageType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ManageType t : ManageType.values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
