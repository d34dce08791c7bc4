/*
 * Maps the integer type column of the session list to constants; only code 1 is defined.
 */
package com.taltevo.android.message.conversation.data;

/**
 * Kind of a row of the session list (table_message_snapshot.type).
 */
public enum MessageSnapshotType {
    MESSAGE_SESSION(1);

    private final int code;

    MessageSnapshotType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static MessageSnapshotType fromCode(int code) {
        for (MessageSnapshotType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        // Unknown codes give null, not a default.
        return null;
    }
}
