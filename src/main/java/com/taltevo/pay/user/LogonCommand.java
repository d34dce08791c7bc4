/*
 * Logon request built on BizSystemBaseCommand, carrying an identifier token and a password that
 * are both @NotNull; LogonUserCommand holds the same two fields without the base class.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class LogonCommand extends BizSystemBaseCommand {

	@NotNull
	public String identifierToken;

	@NotNull
	public String password;
	
	public String getIdentifierToken() {
		return identifierToken;
	}

	public String getPassword() {
		return password;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
