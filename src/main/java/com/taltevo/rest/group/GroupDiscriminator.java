/*
 * String codes that classify a group; fromCode scans values in declaration order and returns the
 * first exact match, so "community_bulletin" gives COMMUNITY_BULLETIN, while null or unmatched
 * text gives null.
 */
package com.taltevo.rest.group;

public enum GroupDiscriminator {
    GROUP("group"),
    FAMILY("family"),
    ENTERPRISE("enterprise"),
    COMMUNITY_BULLETIN("community_bulletin");

    private String code;

    GroupDiscriminator(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GroupDiscriminator fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (GroupDiscriminator t : GroupDiscriminator.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
