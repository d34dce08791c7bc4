/*
 * RestResponseBase subclass carrying a single AccountDTO in the public response field, with a
 * plain getter and setter around it.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.account.AccountDTO;
import com.taltevo.rest.RestResponseBase;

public class GetAccountByAccountCodeRestResponse extends RestResponseBase {

	public AccountDTO response;

	public AccountDTO getResponse() {
		return response;
	}

	public void setResponse(AccountDTO response) {
		this.response = response;
	}

}
