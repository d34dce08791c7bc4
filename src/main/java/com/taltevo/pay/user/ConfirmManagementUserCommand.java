/*
 * Holds the identifier token, its Integer type and a verification code used to confirm a
 * management user, on top of the BizSystemBaseCommand fields. All three are @NotNull, which is
 * checked only when a validator runs.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class ConfirmManagementUserCommand extends BizSystemBaseCommand {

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
	 * 验证码
	 */
	@NotNull
	public String verficationCode;

	public ConfirmManagementUserCommand() {
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Integer getIdentifierType() {
		return identifierType;
	}

	public String getVerficationCode() {
		return verficationCode;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setIdentifierType(Integer identifierType) {
		this.identifierType = identifierType;
	}

	/**
	 * The property keeps the verficationCode spelling, so anything that binds by name must use
	 * exactly that spelling.
	 */
	public void setVerficationCode(String verficationCode) {
		this.verficationCode = verficationCode;
	}

}
