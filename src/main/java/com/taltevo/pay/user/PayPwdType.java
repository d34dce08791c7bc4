/*
 * Codes for payment-password actions: SETPWD 1, RESETPWD 2, UPDATEPWD 3. fromCode scans values()
 * and returns null for null or for any other code.
 */
package com.taltevo.pay.user;

public enum PayPwdType {
	
	SETPWD(1),
	RESETPWD(2),
	UPDATEPWD(3);
	
	public int code ;
	 
	private PayPwdType(int code){
		this.code=code;
	}
	
	public static PayPwdType fromCode(Integer code){
		if(code==null)
			return null;
		for(PayPwdType userStatus:PayPwdType.values()){
			if(userStatus.getCode()==code){
				return userStatus;
			}
		}
		return null;
	}

	public int getCode() {
		return code;
	}
	

}
