/*
 * Holds the single published state with byte code 1, read through getCode.
 */
package com.taltevo.rest.forum;

/**
 * <ul><li>PUBLISHED: 已发布</li></ul>
 */
public enum TopicPublishStatus {
    PUBLISHED((byte) 1);

    public byte code;

    TopicPublishStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
