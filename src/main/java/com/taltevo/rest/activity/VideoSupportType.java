/*
 * Maps three video filters to the byte codes 0, 1 and 2, and back again. fromCode scans values()
 * and returns the constant whose code matches.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Which activities a list shows by their video.
 */
public enum VideoSupportType {

    VIDEO_BOTH((byte) 0), VIDEO_ONLY((byte) 1), NO_VIDEO((byte) 2);

    public Byte code;

    VideoSupportType(Byte code) {
        this.code = code;
    }

    /**
     * Compares byteValue() rather than the Byte objects, so equal codes match whichever Byte
     * instance is passed. fromCode((byte) 1) gives VIDEO_ONLY, and fromCode((byte) 3) gives null.
     */
    public static VideoSupportType fromCode(Byte code) {
        if (null != code) {
            for (VideoSupportType item : values()) {
                if (code.byteValue() == item.code.byteValue()) {
                    return item;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
