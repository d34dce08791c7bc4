/*
 * Names the payment methods with int codes 1 to 29; fromCode turns a code back into its constant,
 * and toName gives a Chinese display name for it. Both accept a boxed Integer and treat null as
 * absent, fromCode answering null and toName an empty string.
 */
package com.taltevo.pay.order;

public enum PaymentType {


	/**
	 * Codes are consecutive in declaration order, so a new method gets the next free code,
	 * fromCode finds it with no change, and toName needs its own case.
	 */
	WECHAT_APPPAY(1), GATEWAY_PAY(2) ,POS_PAY(3) , REALNAME_PAY(4), REALNAME_BATCHPAY(5),
	WITHOLD(6), WECHAT_SCAN_PAY(7), ALI_SCAN_PAY(8), WECHAT_JS_PAY(9), ALI_JS_PAY(10), QQWALLET_JS_PAY(11),
    WCHAT_CODE_PAY(12), ALI_CODE_PAY(13), QQWALLET_CODE_PAY(14), BALANCE_PAY(15), COUPON_PAY(16),
    COUPON_BATCHPAY(17), WITHDRAW(18), QUICK_PAY(19), WITHDRAW_AUTO(20), WECHAT_JS_ORG_PAY(21),
    ALI_JS_ORG_PAY(22), QQWALLET_JS_ORG_PAY(23), PERSON_BALANCE_PAY(24), BUSINESS_BALANCE_PAY(25),
    WECHAT_APP_ORG_PAY(26),
    WECHATPAY_MINIPROGRAM(27),WECHATPAY_MINIPROGRAM_ORG(28),
    //企业版账单支付
    BUSINESS_BILL(29)
    ;

    public int code;

    PaymentType(int code){
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public static PaymentType fromCode(Integer code) {
        if (code == null) {
            return null;
        }

        // Linear scan of all 29 constants with the Integer unboxed for ==; an unlisted code such
        // as 0 or 30 ends in null.
        for (PaymentType value : PaymentType.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }

    // Codes 21-23 have no display name and yield an empty string
    public static String toName(Integer code) {
    	String name = "";
        if (code == null) {
            return "";
        }

        // Switching on a null Integer would throw NullPointerException, which is why null is
        // returned before this point; codes without a case leave name as initialised.
        switch (code){
		case 1:
			name = "微信APP支付";
			break;
		case 2:
			name = "网关支付";
			break;
		case 3:
			name = "订单POS";
			break;
		case 4:
			name = "实名付（单笔）";
			break;
		case 5:
			name = "实名付（批量）";
			break;
		case 6:
			name = "通联通代扣";
			break;
		case 7:
			name = "微信扫码支付(正扫)";
			break;
		case 8:
			name = "支付宝扫码支付(正扫)";
			break;
		case 9:
			name = "微信JS 支付（公众号）";
			break;
		case 10:
			name = "支付宝JS 支付（生活号）";
			break;
		case 11:
			name = "QQ 钱包JS 支付";
			break;
		case 12:
			name = "微信刷卡支付（被扫）";
			break;
		case 13:
			name = "支付宝刷卡支付(被扫)";
			break;
		case 14:
			name = "QQ 钱包刷卡支付(被扫)";
			break;
		case 15:
			name = "账户余额";
			break;
		case 16:
			name = "代金券";
			break;
		case 17:
			name = "批量代金券";
			break;
		case 18:
			name = "通联通代付";
			break;
		case 19:
			name = "闪付";
			break;
		case 20:
			name = "提现";
			break;
		 case 24:
            name = "个人钱包支付";
            break;
        case 25:
            name = "企业钱包支付";
            break;
        case 26:
            name = "微信APP支付（集团）";
            break;
        case 27:
            name = "微信小程序支付";
            break;
		case 28:
			name = "微信小程序支付（集团）";
			break;
		case 29:
            name = "企业账单支付";
            break;
		}
        
        return name;
    }
}
