/*
 * Four target scopes for admin messages, each tied to an int code from 0 to 3, with a lookup from
 * code back to constant.
 */
package com.taltevo.rest.messaging.admin;

/**
 * <ul>
 * <li> USER:目标为用户</li>
 * <li> FAMILY:目标为家庭</li>
 * <li> COMMUNITY:目标为小区</li>
 * <li> CITY:目标为市</li>
 * </ul>
 */
public enum SendMessageAdminTargetType {
    CITY(3),
    COMMUNITY(2),
    FAMILY(1),
    USER(0);

    private SendMessageAdminTargetType(int code) {
        this.code = code;
    }
    public int code;

    public int getCode() {
        return code;
    }

    /**
     * Scans values() comparing codes; codes are distinct, so at most one constant matches. For
     * example 1 returns FAMILY and 4 returns null.
     */
    public static SendMessageAdminTargetType fromCode(int code) {
        for (SendMessageAdminTargetType t : SendMessageAdminTargetType.values()) {
            if (t.getCode() == code) {
                return t;
            }
        }
        return null;
    }

}
