/*
 * Marks whether a shared post names a specific inforId, stored as byte 0 or 1.
 */
package com.taltevo.rest.forum;

/**
 * <ul>
 *     <li>NONE: 无指定信息</li>
 *     <li>ASSIGNED: 有指定inforId的分享</li>
 * </ul>
 */
public enum PostAssignedFlag {
    NONE((byte)0),
    ASSIGNED((byte)1);

    public byte code;

    private PostAssignedFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static PostAssignedFlag fromCode(Byte code) {
        if(code == null) {
            return null;
        }

        // The switch unboxes the Byte, which would throw on null, hence the earlier null check;
        // any value other than 0 or 1 gives null.
        switch(code) {
            case 0: return NONE;
            case 1: return ASSIGNED;
            default: return null;
        }
    }

}
