/*
 * Logon request with a required identifier token and password, stored and returned unchanged;
 * unlike LogonCommand, it extends no base command.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

public class LogonUserCommand {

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
