/*
 * Maps the byte code of an extra action kind to its constant and back.
 */
package com.taltevo.aclink.rest.aclink;

/** Kind of extra action shown on a key. */
public enum AclinkExtraActionsItemType {
    HOTLINE((byte) 1), LINK((byte) 2);

    private byte code;

    AclinkExtraActionsItemType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Linear search over values(); null or an unknown code such as 3 gives null, so callers must
     * handle a null result.
     */
    public static AclinkExtraActionsItemType fromCode(Byte code) {
        if (code != null) {
            for (AclinkExtraActionsItemType val : AclinkExtraActionsItemType.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
