/*
 * Maps the lowercase strings used on the wire to attachment content types, and back.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Content types of a moment attachment, each tied to the code used on the wire.
 */
public enum ContentType {

    AUDIO("audio"),
    IMAGE("image"),
    TEXT("text");

    /**
     * The codes are lowercase and differ from the constant names, so the wire form must go through
     * code, not name().
     */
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
        if (code != null) {
            for (ContentType type : ContentType.values()) {
                // This is an exact, case-sensitive match. For example, fromCode("image") returns
                // IMAGE, while fromCode("IMAGE") returns null.
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
