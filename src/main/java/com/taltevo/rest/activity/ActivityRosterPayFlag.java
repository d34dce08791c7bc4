/*
 * Maps roster payment state bytes 0, 1 and 2 to constants, and fromCode turns a stored byte back
 * into one.
 */
package com.taltevo.rest.activity;

//0 待支付 1 已经支付 2订单关闭
public enum ActivityRosterPayFlag {
    UNPAY((byte)0),PAY((byte)1),REFUND((byte)2) ;

    public byte code;
    private ActivityRosterPayFlag(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ActivityRosterPayFlag fromCode(Byte code) {
        if(null != code) {
            for(ActivityRosterPayFlag r : ActivityRosterPayFlag.values()) {
                if(r.getCode() == code.byteValue()) {
                    return r;
                }
            }
        }
        // Both a null code and an unknown code such as 7 fall back to UNPAY instead of null.
        return UNPAY;
    }
}
