/*
 * Maps TEXT, IMAGE and AUDIO to the byte codes 0, 1 and 2. fromCode searches values() for a
 * matching code.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public enum ChatMessageType {

    TEXT((byte) 0), IMAGE((byte) 1), AUDIO((byte) 2);

    public Byte code;

    private ChatMessageType(Byte code) {
        this.code = code;
    }

    /**
     * A null code returns null. Otherwise both sides are unboxed and compared numerically, so
     * fromCode((byte) 1) gives IMAGE and an unmatched value such as 3 gives null.
     */
    public static ChatMessageType fromCode(Byte code) {
        if (code != null) {
            for (ChatMessageType e : ChatMessageType.values()) {
                if (code.byteValue() == e.getCode()) {
                    return e;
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
