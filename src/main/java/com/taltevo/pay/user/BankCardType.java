/*
 * Codes for the two kinds of bank card: savings is 1 and credit is 2.
 */
package com.taltevo.pay.user;

public enum BankCardType {
	
	/*
	 * 储蓄卡
	 */
	SAVINGS(1),
	
	/*
	 * 信用卡
	 */
	CREDIT(2);

    public int code;

    private BankCardType(int code) {
        this.code = code;
    }

    /**
     * Returns null for null or any code other than 1 or 2, for example fromCode(3).
     */
    public static BankCardType fromCode(Integer code) {
        if(code == null) {
            return null;
        }
        for(BankCardType value : BankCardType.values()) {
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
