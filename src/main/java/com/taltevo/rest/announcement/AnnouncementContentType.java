/*
 * Pairs two attachment kinds with lowercase string codes. fromCode walks values() and returns the
 * first constant whose code equals the argument.
 */
package com.taltevo.rest.announcement;

/**
 * Content type of an announcement attachment.
 */
public enum AnnouncementContentType {
    TEXT("text"), IMAGE("image");

    public String code;

    AnnouncementContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** null for null or an unknown code. */
    public static AnnouncementContentType fromCode(String code) {
        for (AnnouncementContentType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
