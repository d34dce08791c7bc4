/*
 * Maps message body kinds to the strings kept in body_type and in the MessageDTO body type, with
 * UNKNOWN as the fallback for unrecognised codes.
 */
package com.taltevo.android.message.conversation.data;

/**
 * Kind of a message body, as stored in the body_type column.
 */
public enum BodyType {
    TEXT("TEXT"),
    IMAGE("IMAGE"),
    AUDIO("AUDIO"),
    LINK("LINK"),
    UNKNOWN("UNKNOWN");

    private final String code;

    BodyType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** UNKNOWN for a code that names no type. */
    public static BodyType fromCode(String code) {
        for (BodyType type : values()) {
            // A null code matches nothing here and so yields UNKNOWN.
            if (type.code.equals(code)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
