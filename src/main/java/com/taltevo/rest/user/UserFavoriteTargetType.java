/*
 * Maps the codes activity, topic and poll to constants and back.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Kind of thing a user marks as favourite.
 */
public enum UserFavoriteTargetType {

    ACTIVITY("activity"), TOPIC("topic"), POLL("poll");

    public String code;

    UserFavoriteTargetType(String code) {
        this.code = code;
    }

    /**
     * Returns null for a null code before looping. Otherwise it scans values() for an exact,
     * case-sensitive match, so "topic" gives TOPIC and "Topic" gives null.
     */
    public static UserFavoriteTargetType fromCode(String code) {
        if (null != code) {
            for (UserFavoriteTargetType item : values()) {
                if (code.equals(item.code)) {
                    return item;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
