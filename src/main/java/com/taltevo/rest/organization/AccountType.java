/*
 * Enumerates account kinds, each carrying a fixed byte code from 0 to 3 that getCode returns.
 */
package com.taltevo.rest.organization;

public enum AccountType {
    NONE((byte)0),
    USER((byte)1),
    FAMILY((byte)2),
    ORGANIZATION((byte)3);

    public byte code;

    AccountType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
