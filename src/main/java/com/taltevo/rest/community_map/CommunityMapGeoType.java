/*
 * Pairs each map provider constant with its coordinate-system code string, and fromCode turns such
 * a string back into the constant.
 */
package com.taltevo.rest.community_map;

/**
 * 地图类型：
 * GAO_DE-高德
 * BAI_DU-百度
 */
public enum CommunityMapGeoType {
    GAO_DE("GCJ-02"), BAI_DU("BD-09");

    public String code;

    CommunityMapGeoType(String code) {
        this.code = code;
    }

    /**
     * A null or unmatched code yields null, because the loop finds no constant whose code equals
     * it. The match is exact and case-sensitive.
     */
    public static CommunityMapGeoType fromCode(String code) {
        for (CommunityMapGeoType e : CommunityMapGeoType.values()) {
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
