/*
 * Maps four execution outcomes to codes 0 to 3; fromCode scans values() and returns null for a
 * null code or any number outside that range.
 */
package com.taltevo.pay.order;

/**
 * 订单执行状态
 */

public enum OrderExecStatus {
	  EXEC_RAW(0),EXEC_SUCCESS(1),EXEC_EXCEPTION(2),EXEC_ERROR(3);
	  
	  public int code;
	  private OrderExecStatus(int code) {
	    this.code = code;
	  }

	  public int getCode() {
	    return this.code;
	  }

	  public static OrderExecStatus fromCode(Integer code) {
	    if (code == null)
	      return null;
	    for (OrderExecStatus v : values()) {
	      if(v.getCode() == code.intValue()) {
	        return v;
	      }
	    }
	    return null;
	  }
}
