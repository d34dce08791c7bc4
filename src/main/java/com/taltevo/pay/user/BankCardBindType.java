/*
 * Codes for the three ways a bank card can be bound, numbered from 1.
 */
package com.taltevo.pay.user;

public enum BankCardBindType {

	/*
	* 三要素绑卡
	 */
    THREE_ELEMENTS_BIND(1),
    
    /*
     * 四要素绑卡
     */
    FOUR_ELEMENTS_BIND(2),
    
    /*
     * 实名支付绑卡
     */
    REALNAME_PAY_BIND(3);

    public int code;

    private BankCardBindType(int code) {
        this.code = code;
    }

    /**
     * Returns null for null or any code outside 1 to 3; for example, fromCode(2) gives
     * FOUR_ELEMENTS_BIND and fromCode(0) gives null.
     */
    public static BankCardBindType fromCode(Integer code) {
        if(code == null) {
            return null;
        }
        for(BankCardBindType value : BankCardBindType.values()) {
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
