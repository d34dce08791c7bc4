/*
 * Maps the byte code of a setting's owner kind to its constant.
 */
package com.taltevo.aclink.rest.aclink;

/** Owner of an access-control setting: a community or an enterprise. */
public enum AclinkValueOwnerType {
    COMMUNITY((byte) 0), ENTERPRISE((byte) 1);

    /**
     * Stored as a boxed Byte, unlike the other code enums here, so fromCode unboxes it with
     * byteValue before comparing.
     */
    private Byte code;

    AclinkValueOwnerType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or any code other than 0 or 1 gives null.
     */
    public static AclinkValueOwnerType fromCode(Byte code) {
        if (code != null) {
            for (AclinkValueOwnerType val : AclinkValueOwnerType.values()) {
                if (val.code.byteValue() == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }
}
