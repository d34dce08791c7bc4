/*
 * Maps two payment methods to codes 1 and 2; fromCode returns null for null or any other number,
 * and toName returns a Chinese label or an empty string.
 */
package com.taltevo.pay.order;

public enum PayMethodType {
    APP_PAY(1), OTHER_PAY(2);

	public int code;
	private PayMethodType(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public static PayMethodType fromCode(Integer code) {
		if (code == null)
			return null;
		for (PayMethodType v : PayMethodType.values()) {
			if (v.getCode() == code.intValue()) {
				return v;
			}
		}
		return null;
	}

	public static String toName(Integer value) {
	    if(null == value) {
	      return "";
	    }

	    switch(value) {
	    	case 1:
	    		return "微信APP支付";
	    	case 2:
	    		return "网关支付";
	    }
	    return "";
	}
}
