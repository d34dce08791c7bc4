/*
 * Lists roster payment versions 1 to 4 by byte code. Because fromCode never returns null, callers
 * can use its result directly.
 */
package com.taltevo.rest.activity;

// 报名支付版本, 未知时默认 V1
public enum ActivityRosterPayVersionFlag {
    V1((byte)1),V2((byte)2),V3((byte)3),V4((byte)4);

    public byte code;
    private ActivityRosterPayVersionFlag(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ActivityRosterPayVersionFlag fromCode(Byte code) {
        if(null != code) {
            for(ActivityRosterPayVersionFlag r : ActivityRosterPayVersionFlag.values()) {
                if(r.getCode() == code.byteValue()) {
                    return r;
                }
            }
        }
        // Both a null code and an unmatched code such as 0 or 5 resolve to V1.
        return V1;
    }
}
