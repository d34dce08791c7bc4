/*
 * Maps the two like states to the byte codes 0 and 1, which getCode returns.
 */
package com.taltevo.rest.forum;

/**
 * <ul><li>NONE: 未点赞</li><li>LIKE: 已点赞</li></ul>
 */
public enum PostLikeFlag {
    NONE((byte) 0),
    LIKE((byte) 1);

    public byte code;

    PostLikeFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
