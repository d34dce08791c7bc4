/*
 * Enum of comment content kinds, where each wire code equals the constant's name.
 */
package com.taltevo.rest.comment;

/**
 * Content type values, each tied to the code used on the wire.
 */
public enum ContentType {

    AUDIO("AUDIO"),
    IMAGE("IMAGE"),
    TEXT("TEXT");

    public String code;

    private ContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static ContentType fromCode(String code) {
        // The lookup is a linear scan over values() using equals, so it is case-sensitive. "TEXT"
        // returns TEXT, while "text" falls through and returns null.
        if (code != null) {
            for (ContentType type : ContentType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
