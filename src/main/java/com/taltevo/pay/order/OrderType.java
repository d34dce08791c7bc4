/*
 * Maps four order kinds to codes 1 to 4, so 0 is not a valid code and fromCode(0) returns null.
 * toName gives a Chinese label per code and an empty string for null or unknown values.
 */
package com.taltevo.pay.order;

public enum OrderType {
	    RECHARGE(1),WITHDRAW(2),PURCHACE(3),REFUND(4);
		public int code;
		private OrderType(int code) {
			this.code = code;
		}

		public int getCode() {
			return this.code;
		}

		public static OrderType fromCode(Integer code) {
			if (code == null)
				return null;
			for (OrderType v : values()) {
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
		            return "充值";
		        case 2:
		            return "提现";
		        case 3:
		            return "支付";
				case 4:
					return "退款";
		    }
		    return "";
		  }
	}
