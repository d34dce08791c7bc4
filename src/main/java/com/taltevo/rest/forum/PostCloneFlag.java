/*
 * Tags a post as real, clone or normal, using the byte codes 0, 1 and 2.
 */
package com.taltevo.rest.forum;

/**
 * <ul>
 * <li>REAL : 0，真实贴</li>
 * <li>CLONE : 1，克隆贴</li>
 * <li>NORMAL : 2，普通贴</li>
 * </ul>
 */
public enum PostCloneFlag {
    REAL((byte)0),
    CLONE((byte)1),
    NORMAL((byte)2),
    ;

    public Byte code;

    PostCloneFlag(Byte code) {
        this.code = code;
    }

    /**
     * Unlike the other lookups here, this never returns null: a null or unknown code, such as 7,
     * falls back to NORMAL.
     */
    public static PostCloneFlag fromCode(Byte code) {

        if (code != null) {
            for (PostCloneFlag flag: PostCloneFlag.values()) {
                if (code.equals(flag.code)) {
                    return flag;
                }
            }
        }
        return NORMAL;
    }

    public Byte getCode() {
        return code;
    }

}
