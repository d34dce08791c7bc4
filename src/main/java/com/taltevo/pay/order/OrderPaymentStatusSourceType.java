/*
 * Maps three sources of a payment status to codes 0 to 2; fromCode returns the matching constant,
 * or null for a null code or any other number.
 */
package com.taltevo.pay.order;

/**
 * 支付平台订单的付款状态来源
 */

public enum OrderPaymentStatusSourceType {
	SOURCE_RESPONSE(0),SOURCE_CALLBACK(1),SOURCE_CONFIRM_RESPONSE(2);
	  
	  public int code;
	  private OrderPaymentStatusSourceType(int code) {
	    this.code = code;
	  }

	  public int getCode() {
	    return this.code;
	  }

	  public static OrderPaymentStatusSourceType fromCode(Integer code) {
	    if (code == null)
	      return null;
	    for (OrderPaymentStatusSourceType v : values()) {
	      if(v.getCode() == code.intValue()) {
	        return v;
	      }
	    }
	    return null;
	  }
}
