/*
 * Maps each community kind to its lowercase string code, and back again through fromCode.
 */
package com.taltevo.rest.namespace;

/**
 * The kind of communities a namespace holds: residential, commercial (parks) or both.
 */
public enum NamespaceCommunityType {
    COMMUNITY_RESIDENTIAL("community_residential"),
    COMMUNITY_COMMERCIAL("community_commercial"),
    COMMUNITY_MIX("community_mix");

    public String code;

    NamespaceCommunityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Null or unknown codes yield null.
     */
    public static NamespaceCommunityType fromCode(String code) {
        // type.code.equals(code) puts the constant's code first, so a null argument gives false
        // instead of throwing. Matching is exact and case-sensitive: community_mix gives
        // COMMUNITY_MIX, but COMMUNITY_MIX gives null.
        for (NamespaceCommunityType type : NamespaceCommunityType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
