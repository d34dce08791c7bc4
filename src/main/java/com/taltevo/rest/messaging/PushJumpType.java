/*
 * Maps push jump targets to one-letter codes: U for user, P for post, A for activity and G for
 * group.
 */
package com.taltevo.rest.messaging;

public enum PushJumpType {
    USER("U"),POST("P"),ACTIVITY("A"),GROUP("G");
    public String code;

    private PushJumpType(String code) {
        this.code = code;
    }

    /**
     * Null never matches, and the lookup is case-sensitive, so "p" gives null.
     */
    public static PushJumpType fromCode(String code) {
        PushJumpType[] arr = PushJumpType.values();
        for(PushJumpType e :arr) {
            if(e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
