/*
 * Lists video room types, each tied to a lowercase string code, with a lookup from code to
 * constant.
 */
package com.taltevo.rest.activity;

/**
 * <ul>
 * <li>YZB: yzb</li>
 * </ul>
 */
public enum ActivityVideoRoomType {

    YZB("yzb");

    public String code;

    private ActivityVideoRoomType(String code) {
        this.code = code;
    }

    /**
     * The match is exact and case-sensitive, so only "yzb" yields YZB. "YZB" or null returns null.
     */
    public static ActivityVideoRoomType fromCode(String code) {
        for(ActivityVideoRoomType type : ActivityVideoRoomType.values()) {
            if(type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    public String getCode() { return code; }
}
