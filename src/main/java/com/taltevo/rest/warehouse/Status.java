/*
 * Maps three warehouse statuses to the byte codes 0, 1 and 2, and converts a code back to its
 * constant.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public enum Status {
    INACTIVE((byte) 0), WAITING_FOR_CONFIRMATION((byte) 1), ACTIVE((byte) 2);

    public byte code;

    private Status(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Scans the constants one by one; a null code, or one such as 5 that matches none, yields null
     * rather than an exception.
     */
    public static Status fromCode(Byte code) {
        if (null != code) {
            for (Status value : Status.values()) {
                if (code.byteValue() == value.getCode()) {
                    return value;
                }
            }
        }

        return null;
    }

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }
}
