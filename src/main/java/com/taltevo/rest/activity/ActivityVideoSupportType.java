/*
 * Yes/no flag for video support, stored as byte 0 or 1, with a lookup from code back to constant.
 */
package com.taltevo.rest.activity;

/**
 * <ul>
 *     <li>NO: 0：不支持</li>
 *     <li>YES: 1：支持</li>
 * </ul>
 */
public enum ActivityVideoSupportType {

    NO((byte) 0),
    YES((byte) 1);

    public Byte code;

    private ActivityVideoSupportType(Byte code) {
        this.code = code;
    }

    /**
     * Uses Byte.equals, so a null argument returns null instead of throwing. Any code other than 0
     * or 1, such as 2, also returns null.
     */
    public static ActivityVideoSupportType fromCode(Byte code) {
        for(ActivityVideoSupportType type : ActivityVideoSupportType.values()) {
            if(type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    public Byte getCode() { return code; }
}
