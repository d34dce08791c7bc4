/*
 * Holds the identifier token and its Integer type code for creating a management user, extending
 * BizSystemBaseCommand. Both fields are @NotNull under Bean Validation.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class CreateManagementUserCommand extends BizSystemBaseCommand {

	/**
	 * 管理用户标识令牌
	 */
	@NotNull
	public String identifierToken;

	/**
	 * 管理用户标识类型
	 */
	@NotNull
	public Integer identifierType;

	/**
	 * Leaves both fields null, so the command fails validation until they are set.
	 */
	public CreateManagementUserCommand() {
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Integer getIdentifierType() {
		return identifierType;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setIdentifierType(Integer identifierType) {
		this.identifierType = identifierType;
	}
}
