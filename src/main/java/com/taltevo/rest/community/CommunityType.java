/*
 * Enum of community kinds keyed by a byte code, with fromCode for the reverse lookup.
 */
package com.taltevo.rest.community;

/**
 * Community type values, each tied to the code used on the wire.
 */
public enum CommunityType {

    COMMERCIAL((byte)1),
    RESIDENTIAL((byte)2);

    public byte code;

    private CommunityType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static CommunityType fromCode(Byte code) {
        if (code != null) {
            for (CommunityType type : CommunityType.values()) {
                // Compares primitive bytes after unboxing. For example, a Byte holding 2 matches
                // RESIDENTIAL without any comparison of object identity.
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
