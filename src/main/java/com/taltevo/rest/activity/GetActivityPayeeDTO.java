/*
 * Holds a single boxed payment account id, null until something sets it.
 */
package com.taltevo.rest.activity;

/**
 * <ul>
 * <li>accountId: 用户对应支付模块的账户ID</li>
 * </ul>
 */
public class GetActivityPayeeDTO {
	public Long accountId;

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
}
