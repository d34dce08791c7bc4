/*
 * Defines four payment states with codes 0 to 3 and converts between those codes, lowercase text
 * codes and display labels.
 */
package com.taltevo.pay.order;

/**
 * 支付平台订单的付款状态
 */

public enum OrderPaymentStatus {
	  RAW(0),SUCCESS(1),PENDING(2),ERROR(3);
	  
	  public int code;
	  private OrderPaymentStatus(int code) {
	    this.code = code;
	  }

	  public int getCode() {
	    return this.code;
	  }
	  /**
	   * Switches on the code: 0 to 3 give raw, success, pending or error.
	   */
	  public String getStringCode() {
		  switch(code)
		  {
		  case 0:
			  return "raw";
		  case 1:
			  return "success";
		  case 2: 
			  return "pending";
		  case 3:
			  return "error";
		  }
		  return "invalid";
		  
	  }
	  public static OrderPaymentStatus fromCode(Integer code) {
	    if (code == null)
	      return null;
	    for (OrderPaymentStatus v : values()) {
	      if(v.getCode() == code.intValue()) {
	        return v;
	      }
	    }
	    return null;
	  }
	  
	  /**
	   * Matches case-insensitively: OK and success both give SUCCESS, error gives ERROR, pending
	   * gives PENDING; null or any other text gives null.
	   */
	  public static OrderPaymentStatus fromCode(String code) {
		    if (code == null)
		      return null;
		    if("OK".equalsIgnoreCase(code))
		    {
		    	return SUCCESS;
		    }
		    else if("success".equalsIgnoreCase(code))
		    		
		    {
		    	return SUCCESS;
		    }
		    else if("error".equalsIgnoreCase(code))
		    		
		    {
		    	return ERROR;
		    }
		    else if("pending".equalsIgnoreCase(code))
		    		
		    {
		    	return PENDING;
		    }
		   
		    
		   
		    return null;
		  }

	  /**
	   * Returns a Chinese display label for codes 0 to 3 and an empty string for null or any other
	   * number, so callers never receive null.
	   */
	  public static String toName(Integer value) {
		    if(null == value) {
		      return "";
		    }
		    switch(value) {
		      case 0:
		        return "未支付";
		      case 1:
		        return "支付完成";
		      case 2:
		        return "处理中";
		      case 3:
		        return "错误";
		    }
		    return "";
		  }
}
