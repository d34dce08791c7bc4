/*
 * Maps the string codes of a callback payment method to ALIPAY or WECHATPAY and back.
 */
package com.taltevo.rest.payment;

/**
 * <p>回调时支付方式</p>
 */
public enum PaidTypeStatus {
	ALIPAY("10001"), WECHATPAY("10002");

	public String code;

	private PaidTypeStatus(String code) {
		this.code = code;
	}

	/**
	 * Matching uses exact String.equals, so a code with different case or spacing finds nothing;
	 * null or unmatched codes return null.
	 */
	public static PaidTypeStatus fromCode(String code) {
		if (code != null) {
			for (PaidTypeStatus v : PaidTypeStatus.values()) {
				if (code.equals(v.getCode()))
					return v;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

}
