/*
 * Numbered rule attributes that the rule query condition refers to, each with an int code.
 */
package com.taltevo.pay.split;

public enum RuleAttributeType {
    ID(0),
    BIZ_SYSTEM_ID(1),
    ACCOUNT_CODE(2),
    NAME(3),
    REMARK(4);
    
    public int code;

    private RuleAttributeType(int code) {
        this.code = code;
    }
    
    /**
     * Linear scan of values() that returns null for a null or unmatched code; for example,
     * fromCode(3) gives NAME and fromCode(9) gives null.
     */
    public static RuleAttributeType fromCode(Integer code) {
        if(code == null) {
            return null;
        }
        for(RuleAttributeType value : RuleAttributeType.values()) {
            if(value.getCode() == code.intValue()) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
