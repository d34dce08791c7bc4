/*
 * Lists the kinds of object a map search can target, each paired with a lowercase code string, and
 * fromCode does the reverse lookup.
 */
package com.taltevo.rest.community_map;

/**
 * 搜索对象类型：
 * ORGANIZATION-企业，BUILDING-楼宇，SHOP-商铺，ALL-所有
 */
public enum CommunityMapSearchContentType {
    ORGANIZATION("organization"), BUILDING("building"), SHOP("shop") , ALL("all");

    public String code;

    CommunityMapSearchContentType(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first exact match. Null or an unlisted
     * string returns null, and "ALL" in capitals does not match ALL.
     */
    public static CommunityMapSearchContentType fromCode(String code) {
        for (CommunityMapSearchContentType e : CommunityMapSearchContentType.values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
