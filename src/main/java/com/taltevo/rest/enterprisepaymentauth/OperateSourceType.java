/*
 * Names where a change operation came from, using string codes identical to the constant names.
 */
package com.taltevo.rest.enterprisepaymentauth;

/**
 * 变更操作来源枚举
 */
public enum OperateSourceType {
    PAYMENT_SCENE("PAYMENT_SCENE"), 
	LIMIT_AMOUNT("LIMIT_AMOUNT");

    public String code;

    private OperateSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    
    public static OperateSourceType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (OperateSourceType o : OperateSourceType.values()) {
            // Uses equals, so matching is exact and case-sensitive: "LIMIT_AMOUNT" returns
            // LIMIT_AMOUNT, but "limit_amount" falls through and the method returns null.
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }
}
