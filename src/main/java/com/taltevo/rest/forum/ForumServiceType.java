/*
 * Maps forum service types to lowercase string codes and back. fromCode compares exactly, so
 * "poll" gives POLL, while "Poll", an unknown code or null gives null.
 */
package com.taltevo.rest.forum;

public enum ForumServiceType {
    TOPIC("topic"),
    ACTIVITY("activity"),
    POLL("poll");

    private String code;

    ForumServiceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ForumServiceType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (ForumServiceType t : ForumServiceType.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
