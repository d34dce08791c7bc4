package com.taltevo.pay.user;

/**
 * Whether a payment password exists: 0 means none, 1 means set.
 */
public enum PaymentPassword {

	NO_PaymentPassword(0),
    PaymentPassword(1);
    
    public int code ;
	 
    private PaymentPassword(int code){
		this.code=code;
	}
	
	public static UserStatus fromCode(Integer code){
		if(code==null)
			return null;
		for(UserStatus userStatus:UserStatus.values()){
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
