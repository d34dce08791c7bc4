/*
 * Maps one-byte status codes to constants and their filter labels in both directions: fromCode
 * turns a code into a constant, and fromDescription turns a shown label back into its code.
 */
package com.taltevo.aclink.rest.aclink.monitor;

/** Link state of a monitor camera, with the label the filter shows. */
public enum StatusType {
    ALL((byte) 0, "全部状态"), CONNECTED((byte) 1, "在线"), OFFLINE((byte) 2, "离线");

    private byte code;
    private String description;

    StatusType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A null code, or any code other than 0, 1 or 2, gives null, so callers must handle an unknown
     * status.
     */
    public static StatusType fromCode(Byte code) {
        if (code != null) {
            for (StatusType val : StatusType.values()) {
                if (val.code == code.byteValue()) {
                    return val;
                }
            }
        }
        return null;
    }

    /** The code of the constant shown under this label; null when no label matches. */
    public static Byte fromDescription(String description) {
        for (StatusType val : StatusType.values()) {
            if (val.description.equals(description)) {
                return val.code;
            }
        }
        return null;
    }
}
