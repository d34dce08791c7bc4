/*
 * Maps broadcast owner kinds to string codes; fromCode does a case-sensitive linear scan, so
 * "group" gives GROUP, while null or unmatched text gives null.
 */
package com.taltevo.rest.group;

public enum BroadcastOwnerType {
    GROUP("group");

    private String code;

    BroadcastOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static BroadcastOwnerType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (BroadcastOwnerType t : BroadcastOwnerType.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
