/*
 * Maps forum module types to the byte codes 1, 2 and 3. There is no fromCode here, so turning a
 * received byte back into a constant takes a scan of values().
 */
package com.taltevo.rest.forum;

/**
 * Forum module type values, each tied to the code used on the wire.
 */
public enum ForumModuleType {

    ACTIVITY((byte)1),
    ANNOUNCEMENT((byte)2),
    FORUM((byte)3);

    public byte code;

    private ForumModuleType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
