/*
 * Codes for the bind status of a bank card. The declared order differs from the numeric order: the
 * request state is coded 0.
 */
package com.taltevo.pay.user;

public enum BankCardStatus {
	
	/*
	 * 成功
	 */
	SUCCESS(1),
	
	/*
	 * 失败
	 */
	FAILED(2),
	
	/*
	 * 申请绑卡
	 */
	REQUESETBANKCARD(0),  
	
	/*
	 * 解绑
	 */
	UNBANKCARD(3);

    public int code;

    private BankCardStatus(int code) {
        this.code = code;
    }

    /**
     * Matches by code rather than by position, so fromCode(0) returns REQUESETBANKCARD even though
     * it is declared third.
     */
    public static BankCardStatus fromCode(Integer code) {
        if(code == null) {
            return null;
        }
        for(BankCardStatus value : BankCardStatus.values()) {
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
