/*
 * Two-state flag codes: NO_PaymentPassword is 0 and the PaymentPassword constant is 1. fromCode
 * returns the matching constant, or null for null or for any other code such as 2.
 */
package com.taltevo.pay.user;

public enum PaymentPassword {

	NO_PaymentPassword(0),
    PaymentPassword(1);
    
    public int code ;
	 
    private PaymentPassword(int code){
		this.code=code;
	}
	
	public static PaymentPassword fromCode(Integer code){
		if(code==null)
			return null;
		for(PaymentPassword paymentPassword:PaymentPassword.values()){
			if(paymentPassword.getCode()==code){
				return paymentPassword;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}
}
