/*
 * Single-constant enum of owner kinds, where fromCode resolves the stored string "community" back
 * to COMMUNITY.
 */
package com.taltevo.rest.community_map;

/**
 * 所有者类型：
 * COMMUNITY-小区
 */
public enum CommunityMapOwnerType {
    COMMUNITY("community");

    public String code;

    CommunityMapOwnerType(String code) {
        this.code = code;
    }

    public static CommunityMapOwnerType fromCode(String code) {
        // The early null check comes first because code.equals is then called on the argument.
        // Unknown strings also come back as null.
        if (null == code)
            return null;

        for (CommunityMapOwnerType e : CommunityMapOwnerType.values()) {
            if (code.equals(e.getCode())) {
                return e;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
