/*
 * Request to list client app configurations; neither the app id nor the account code carries a
 * constraint, so either may be null.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

public class ListClientAppConfigsCommand extends BizSystemBaseCommand {

	private Long clientAppId;

	private String accountCode;


	public String getAccountCode() {
		return accountCode;
	}

	public Long getClientAppId() {
		return clientAppId;
	}


	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public void setClientAppId(Long clientAppId) {
		this.clientAppId = clientAppId;
	}

}
