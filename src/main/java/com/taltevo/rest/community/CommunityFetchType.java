/*
 * Enum where each wire code equals the constant's name. It has no fromCode lookup, so callers
 * match codes themselves.
 */
package com.taltevo.rest.community;

/**
 * Which projects a project query returns: communities only, or all kinds.
 */
public enum CommunityFetchType {
    ONLY_COMMUNITY("ONLY_COMMUNITY"),
    ALL("ALL");

    public String code;

    private CommunityFetchType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
