/*
 * Gives the two publish states the byte codes 1 and 2. The code field is a primitive byte and so
 * is never null, unlike the Byte publishStatus filter in ListAnnouncementCommand.
 */
package com.taltevo.rest.announcement;

/**
 * <ul>
 *     <li>PUBLISHED: 已发布</li>
 *     <li>EXPIRED: 已过期（历史公告）</li>
 * </ul>
 */
public enum AnnouncementPublishStatus {
    PUBLISHED((byte) 1), EXPIRED((byte) 2);

    public byte code;

    AnnouncementPublishStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
