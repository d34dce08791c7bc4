/*
 * Carries a required Long userId and an optional cardNum string on top of the fields of
 * BizSystemBaseCommand; a null userId is rejected only when a validator runs.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

/**
 * <ul>获取用户绑定的银行卡列表：</ul>
 */
public class QueryUserBankCardsCommand extends BizSystemBaseCommand {

	@NotNull
	public Long userId;

	public String cardNum;

	public String getCardNum() {
		return cardNum;
	}

	public Long getUserId() {
		return userId;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
